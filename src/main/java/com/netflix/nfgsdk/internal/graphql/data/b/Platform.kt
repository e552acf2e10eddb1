/*
 * Groups Apollo descriptors for the NGPCheckAccessOutcome union and three object types held in
 * nested classes. Each companion builds its descriptor once, and type() hands back that instance.
 * The union and NGPLocalizedString take their member and interface types from other descriptors,
 * so those descriptors are resolved when these companions initialize.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.UnionType

public class Platform {
  public companion object JSONException {
    /**
     * The union lists two possible member types, one obtained through a type() call and the other
     * through a type property.
     */
    private val resultType: UnionType = UnionType(
        "NGPCheckAccessOutcome",
        shouldSample.ParseError.type(),
        AccessDeniedError.type
        )

    public fun type(): UnionType = resultType
  }

  public class ErrorReporter {
    public companion object NetworkError {
      private val limitsExceededErrorType: ObjectType =
          ObjectType(
          name = "NGPLimitsExceededError"
          )

      public fun type(): ObjectType = limitsExceededErrorType
    }
  }

  public class LocalLogger {
    public companion object ParseError {
      private val leaderboardNotFoundType: ObjectType =
          ObjectType(
          name = "NGPLeaderboard_NotFoundError"
          )

      public fun type(): ObjectType = leaderboardNotFoundType
    }
  }

  public class PlatformImpl {
    public companion object NoConnectionError {
      /**
       * Declares two implemented interfaces, so NGPLocalizedString matches fragments written on
       * either of them.
       */
      private val localizedStringType: ObjectType = ObjectType(
          name = "NGPLocalizedString",
          implements =
          listOf(
              LocalizedString.type,
              NodeType.type)
          )

      public fun type(): ObjectType = localizedStringType
    }
  }
}
