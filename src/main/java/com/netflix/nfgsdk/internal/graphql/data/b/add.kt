/*
 * Data class of four Optional fields, each Absent by default so an unset field differs from
 * Present(null); equality compares all four, and toString prints them in declaration order under
 * the SyntheticAllocationPayload label.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.Optional

data class add(
    val appVersion: Optional<String?> = Optional.Absent,
    val appVersionState: Optional<valueOf?> = Optional.Absent,
    val osVersion: Optional<String?> = Optional.Absent,
    val sdkVersion: Optional<String?> = Optional.Absent
) {
    override fun toString(): String {
        return "SyntheticAllocationPayload(appVersion=" + this.appVersion.toString() + ", appVersionState=" + this.appVersionState.toString() + ", osVersion=" + this.osVersion.toString() + ", sdkVersion=" + this.sdkVersion.toString() + ")"
    }
}
