/*
 * Holds login credentials as a data class: userLoginId and password are required, while
 * countryCode is an Apollo Optional that may be absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.Optional

data class removeExclusiveContext(
  val userLoginId: String,
  val password: String,
  val countryCode: Optional<String>,
) {
  override fun toString(): String =
    "LoginCredentials(userLoginId=$userLoginId, password=$password, countryCode=$countryCode)"
}
