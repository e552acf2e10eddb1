/*
 * Defines the Achievements GraphQL query for the Apollo runtime. It takes no variables and returns
 * every achievement of the current game. The runtime sends the document or its id and reads the
 * response through the adapter from adapter() into Data. Each list entry keeps its __typename and
 * wraps the fields of the achievement fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.toJsonArray

/**
 * Query that fetches all achievements of the current game.
 */
class JSONException : Query<JSONException.JSONException_2> {
    companion object {
        /**
         * The achievement fragment nests achievementStatus. That fragment selects unlockedAt and
         * markedReadAt for unlocked achievements and isHidden for locked ones, so both fragments
         * must appear in this one string.
         */
        val OPERATION_DOCUMENT: String = "query Achievements { ngpAchievements { __typename ...achievement } }  " +
                "fragment achievementStatus on NGPAchievement_Status { __typename ... on " +
                "NGPAchievement_Unlocked { unlockedAt markedReadAt } ... on NGPAchievement_Locked { isHidden } }  " +
                "fragment achievement on NGPAchievement { name title lockedDescription lockedIconUrl " +
                "unlockedDescription unlockedIconUrl status { __typename ...achievementStatus } }"

        val OPERATION_ID: String = "3afa30d90657901050d22a6723a2e8f34ebc242ad4f0db7f301cadfd658656fe"

        val OPERATION_NAME: String = "Achievements"
    }

    /**
     * Left empty because the query declares no variables, so nothing is written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    override fun adapter(): Adapter<JSONException_2> =
      com.netflix.nfgsdk.internal.graphql.data.c.ParseError.NoConnectionError.obj()

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = toJsonArray.JSONException.type()
    ).selections(com.netflix.nfgsdk.internal.graphql.data.d.NetworkError.root()).build()

    /**
     * The list type is non-null, so a parsed response always carries a list, possibly empty.
     */
    data class JSONException_2(
        val ngpAchievements: List<AuthFailureError>
    ) : Query.Data {
      fun ngpAchievements(): List<AuthFailureError> = ngpAchievements
    }

    /**
     * achievement carries the name, title, locked and unlocked descriptions and icon URLs, and
     * status.
     */
    data class AuthFailureError(
        val __typename: String,
        val achievement: com.netflix.nfgsdk.internal.graphql.data.fragment.NetworkError
    ) {
      fun __typename(): String = __typename
      fun achievement(): com.netflix.nfgsdk.internal.graphql.data.fragment.NetworkError = achievement
    }
}
