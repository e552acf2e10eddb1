/*
 * Wraps one Optional field, Absent by default so an unset value differs from Present(null);
 * toString prints it under the label NGPSdkConfigParams.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.Optional

data class Severed(
    val androidParams: Optional<setImp?> = Optional.Absent
) {
    override fun toString(): String {
        return "NGPSdkConfigParams(androidParams=" + this.androidParams.toString() + ")"
    }
}
