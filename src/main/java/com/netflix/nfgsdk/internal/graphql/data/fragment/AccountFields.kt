package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class NoConnectionError(
  val ownerGuid: String,
  val profiles: List<ParseError>
) : Fragment.Data {
  /**
   * Each profile keeps its __typename beside the shared profileFields fragment data (Logger).
   */
  data class ParseError(
    val __typename: String,
    val logger: Logger
  )
}
