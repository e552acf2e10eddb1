/*
 * Holds an id plus an optional public identity whose handle and fullHandle may each be null;
 * addContext's adapters read and write it.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class canSendEvent(val id: String, val publicIdentity: PublicIdentity?) : Fragment.Data {
    override fun toString(): String = "PublicUser(id=$id, publicIdentity=$publicIdentity)"

    data class Handle(val fullHandle: String?)

    data class PublicIdentity(val __typename: String, val handle: Handle?)

}
