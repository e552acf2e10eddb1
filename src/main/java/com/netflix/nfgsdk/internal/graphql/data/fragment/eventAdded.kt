/*
 * Fragment data holding a required __typename and a nullable value string.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class eventAdded(val __typename: String, val value: String?) : Fragment.Data {
    fun __typename(): String = __typename
    fun value(): String? = value

    override fun toString(): String = "LocalizedStringFields(__typename=$__typename, value=$value)"
}
