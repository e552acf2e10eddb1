/*
 * Models a mutation that unlocks a batch of achievements in one request, with the input list sent
 * as the single $input variable. Each entry of the returned ngpAchievement_unlock list has a
 * __typename and three nullable shapes. One is an unlock success with name, idempotent key and
 * timestamp; the other two are error shapes with an optional message. Apollo writes input through
 * UnlockAchievementsVariablesWriter, sends document(), and parses the reply with
 * UnlockAchievementsSchema.DataAdapter. Equality and hashing follow only the input list.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.alertSender
import com.netflix.nfgsdk.internal.graphql.data.b.Mutation as MutationType
import com.netflix.nfgsdk.internal.graphql.data.c.UnlockAchievementsSchema
import com.netflix.nfgsdk.internal.graphql.data.c.UnlockAchievementsVariablesWriter
import com.netflix.nfgsdk.internal.graphql.data.d.UnlockAchievementsSelections

class getSession(
    val input: List<alertSender>,
) : Mutation<getSession.AuthFailureError> {

    /**
     * The list itself is non-null, and nothing in this type ties its length or order to the input
     * list.
     */
    data class AuthFailureError(val ngpAchievement_unlock: List<JSONException>) : Mutation.Data {
        fun ngpAchievement_unlock(): List<JSONException> = ngpAchievement_unlock
    }

    data class JSONException(
        val __typename: String,
        val onNGPAchievement_UnlockSuccess: OnNGPAchievement_UnlockSuccess?,
        val onNGPAchievement_UnknownAchievementError: OnNGPAchievement_UnknownAchievementError?,
        val onNGPAchievement_ArchivedAchievementError: OnNGPAchievement_ArchivedAchievementError?,
    ) {
        fun __typename(): String = __typename
        fun onNGPAchievement_UnlockSuccess(): OnNGPAchievement_UnlockSuccess? = onNGPAchievement_UnlockSuccess
        fun onNGPAchievement_UnknownAchievementError(): OnNGPAchievement_UnknownAchievementError? = onNGPAchievement_UnknownAchievementError
        fun onNGPAchievement_ArchivedAchievementError(): OnNGPAchievement_ArchivedAchievementError? = onNGPAchievement_ArchivedAchievementError
    }

    /**
     * Unlike the error shapes, all fields here are non-null. unlockedAt is typed Any, so callers
     * must check its runtime type before using it.
     */
    data class OnNGPAchievement_UnlockSuccess(
        val achievementName: String,
        val idempotentKey: String,
        val unlockedAt: Any,
    ) {
        fun achievementName(): String = achievementName
        fun idempotentKey(): String = idempotentKey
        fun unlockedAt(): Any = unlockedAt
    }

    /**
     * Both error shapes expose only a message, and it may be null.
     */
    data class OnNGPAchievement_UnknownAchievementError(val message: String?) {
        fun message(): String? = message
    }

    data class OnNGPAchievement_ArchivedAchievementError(val message: String?) {
        fun message(): String? = message
    }

    override fun name(): String = "unlockAchievements"

    override fun id(): String = ""

    override fun document(): String {
        return "mutation unlockAchievements(\$input: [NGPAchievement_UnlockInput!]!) { " +
            "ngpAchievement_unlock(input: \$input) { __typename " +
            "... on NGPAchievement_UnlockSuccess { achievementName idempotentKey unlockedAt } " +
            "... on NGPAchievement_UnknownAchievementError { message } " +
            "... on NGPAchievement_ArchivedAchievementError { message } " +
            "} }"
    }

    override fun adapter(): Adapter<AuthFailureError> = UnlockAchievementsSchema.DataAdapter.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) = UnlockAchievementsVariablesWriter.write(writer, customScalarAdapters, this)

    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", MutationType.type)
            .selections(UnlockAchievementsSelections.__root)
            .build()
    }

    /**
     * Two instances with equal input lists compare equal, which matches hashCode below. Keep the
     * two in step if fields are added.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is getSession) return false
        return input == other.input
    }

    override fun hashCode(): Int = input.hashCode()

    /**
     * The label is fixed text rather than the class name.
     */
    override fun toString(): String = "UnlockAchievementsMutation(input=$input)"

    companion object
}
