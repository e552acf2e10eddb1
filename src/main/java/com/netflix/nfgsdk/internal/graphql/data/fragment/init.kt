/*
 * Fragment data with an id, a createTimestamp of any type, and an optional DirectDownload that
 * carries base64Data as a string.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class init(val id: String, val createTimestamp: Any, val directDownload: Base64Data?) : Fragment.Data {
    override fun toString(): String =
            "Snapshot(id=$id, createTimestamp=$createTimestamp, directDownload=$directDownload)"

    data class Base64Data(val base64Data: String)
}
