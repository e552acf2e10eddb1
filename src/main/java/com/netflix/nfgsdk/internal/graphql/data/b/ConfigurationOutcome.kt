/*
 * Declares the union UPIConfigurationOutcome, whose two member types come from
 * UPIConfigurationType and send.NoConnectionError.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

class ConfigurationOutcome {
  companion object {
    val type: UnionType = UnionType("UPIConfigurationOutcome", UPIConfigurationType.type, send.NoConnectionError.type())
  }
}
