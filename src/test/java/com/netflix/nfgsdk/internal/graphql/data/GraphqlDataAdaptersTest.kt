/*
 * Feeds hand-written JSON replies to generated GraphQL operations and checks the typed data that
 * comes back. Some tests also write an operation's request to check its variables. For a union,
 * each test parses several replies for one operation and checks that only the accessor matching
 * the reply's __typename is non-null while the others return null. Fragments are reached through a
 * nested accessor on the same object. The parse and request helpers are extensions on any
 * operation, so every test builds an operation once and reuses it for both reading and writing.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.composeJsonRequest
import com.apollographql.apollo3.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo3.api.parseJsonResponse
import com.netflix.nfgsdk.internal.graphql.data.b.GameTextLocale
import com.netflix.nfgsdk.internal.graphql.data.b.WifiConnection
import com.netflix.nfgsdk.internal.graphql.data.b.alertSender
import com.netflix.nfgsdk.internal.graphql.data.b.removeContext as LoginFailureCause
import com.netflix.nfgsdk.internal.graphql.data.b.removeExclusiveContext as LoginCredentials
import okio.Buffer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Reads server replies through the operations' own adapters: each union is told apart by its
 * __typename, and each fragment is read from the same object.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class GraphqlDataAdaptersTest {
    /**
     * Wraps the given text as the data member of a full response, so each reply is written without
     * the envelope. dataAssertNoErrors then fails if the response has errors or no data, so every
     * call returns non-null data.
     */
    private fun <D : Operation.Data> Operation<D>.parse(data: String): D =
        parseJsonResponse("""{"data":$data}""").dataAssertNoErrors

    /**
     * Writes the request body, which includes operationName and variables, into an in-memory okio
     * buffer with no custom scalar adapters, then reads it back as a JSONObject. Each call
     * composes a new body.
     */
    private fun <D : Operation.Data> Operation<D>.request(): JSONObject {
        val buffer = Buffer()
        composeJsonRequest(BufferedSinkJsonWriter(buffer), CustomScalarAdapters.Empty)
        return JSONObject(buffer.readUtf8())
    }

    /**
     * Snapshot members shared by the save-slot replies. It is spliced in after a __typename member
     * and its comma, and it carries the base64 text that the success check later reads back
     * unchanged.
     */
    private val snapshot = """"id":"s2","createTimestamp":"2024-01-02T00:00:00Z","directDownload":{"base64Data":"AAE="}"""

    @Test
    fun saveSlotTellsSuccessFromConflictAndValidation() {
        // The four arguments are written as the variables slotName, snapShotId, base64Data and
        // crc, in that order, as the last check of this test shows.
        val op = start("slot1", "s1", "AAE=", "7")
        // In a success reply the snapshot sits under slot.currentSnapshot and is read through the
        // snapshot fragment accessor.
        val saved = op.parse("""{"ngpProgress_saveSlot":{"__typename":"NGPProgress_SaveSlotSuccess",
            "slot":{"slotClientId":"slot1","currentSnapshot":{"__typename":"NGPProgress_Snapshot",$snapshot}}}}""")
            .ngpProgressSaveSlot()!!
        assertNull(saved.onNGPProgressSlotConflictError())
        assertEquals("s2", saved.onNGPProgressSaveSlotSuccess()!!.slot().currentSnapshot().snapshot().id)
        assertEquals("AAE=", saved.onNGPProgressSaveSlotSuccess()!!.slot().currentSnapshot().snapshot().directDownload!!.base64Data)

        // The conflict reply puts currentSnapshot directly on the union member, with no slot, so
        // the same snapshot id is reached by a shorter path.
        val conflict = op.parse("""{"ngpProgress_saveSlot":{"__typename":"NGPProgress_SlotConflictError",
            "currentSnapshot":{"__typename":"NGPProgress_Snapshot",$snapshot}}}""").ngpProgressSaveSlot()!!
        assertNull(conflict.onNGPProgressSaveSlotSuccess())
        assertEquals("s2", conflict.onNGPProgressSlotConflictError()!!.currentSnapshot()!!.snapshot().id)

        // Only the member named by __typename is filled, here the validation error with its
        // description.
        val invalid = op.parse("""{"ngpProgress_saveSlot":{"__typename":"NGPProgress_ValidationError","description":"too big"}}""")
            .ngpProgressSaveSlot()!!
        assertEquals("too big", invalid.onNGPProgressValidationError()!!.description())

        val variables = op.request().getJSONObject("variables")
        assertEquals("NgpProgressSaveSlot", op.request().getString("operationName"))
        // keys() is compared as a list, so this also checks the order in which the variables are
        // written. Android's JSONObject keeps insertion order.
        assertEquals(listOf("slotName", "snapShotId", "base64Data", "crc"), variables.keys().asSequence().toList())
    }

    @Test
    fun readAndDeleteSlotFollowTheirTypename() {
        // createTimestamp is a number here but a string in the snapshot text above, and the test
        // expects both replies to parse.
        val read = reinitForVppa("slot1").parse("""{"ngpProgress_slot":{"__typename":"NGPProgress_Slot","slotClientId":"slot1",
            "currentSnapshot":{"__typename":"NGPProgress_Snapshot","id":"s2","createTimestamp":1,"directDownload":null}}}""")
        val slot = read.ngpProgress_slot()!!.onNGPProgress_Slot()!!
        assertEquals("s2", slot.currentSnapshot().snapshot().id)
        assertNull(slot.currentSnapshot().snapshot().directDownload)

        // A delete success fills its own member, and the conflict member stays null even though
        // the delete result has one.
        val deleted = ExtLogger("slot1", null).parse("""{"ngpProgress_deleteSlot":{"__typename":"NGPProgress_DeleteSlotSuccess",
            "slotClientId":"slot1","lastSnapshotId":"s2"}}""").ngpProgress_deleteSlot!!
        assertEquals("s2", deleted.onNGPProgress_DeleteSlotSuccess!!.lastSnapshotId)
        assertNull(deleted.onNGPProgress_SlotConflictError)

        // These list objects carry no __typename, and the test expects them to parse without it.
        val ids = canSendEvent().parse("""{"ngpProgress_slots":[{"slotClientId":"a","currentSnapshot":{"id":"x"}}]}""")
        assertEquals("x", ids.ngpProgress_slots().single().currentSnapshot().id())
    }

    @Test
    fun statOutcomesKeepTheirOrderAndKind() {
        // Each WifiConnection becomes one entry of the statsArray variable, written as name, value
        // and uniqueKey, as the request check below shows.
        val op = logEvent(listOf(WifiConnection("score", 5L, "k1"), WifiConnection("old", 1L, "k2"), WifiConnection("nope", 2L, "k3")))
        val results = op.parse("""{"ngpStat_submitStatValues":[
            {"__typename":"NGPStat_SubmitStatValueSuccess","statDefinitionName":"score","statValue":5,"aggregatedStatValue":12},
            {"__typename":"NGPStat_ArchivedStatDefinitionError"},
            {"__typename":"NGPStat_UnknownStatDefinitionError"}]}""").ngpStat_submitStatValues()
        // There is one outcome per submitted stat, kept in reply order, and each is told apart
        // only by its __typename.
        assertEquals(listOf("NGPStat_SubmitStatValueSuccess", "NGPStat_ArchivedStatDefinitionError", "NGPStat_UnknownStatDefinitionError"),
            results.map { it.__typename() })
        val success = results[0].statOutcome().onSubmitStatValueSuccess()!!
        assertEquals("score", success.statDefinitionName())
        // The aggregated value is compared through Number, so the check holds whatever numeric
        // type the adapter returns for 12.
        assertEquals(12L, (success.aggregatedStatValue() as Number).toLong())
        assertNull(results[1].statOutcome().onSubmitStatValueSuccess())
        // An error member that has no fields of its own still gets an accessor, and it holds just
        // the typename.
        assertEquals("NGPStat_ArchivedStatDefinitionError", results[1].statOutcome().onArchivedStatDefinitionError!!.typename)

        val input = op.request().getJSONObject("variables").getJSONArray("statsArray").getJSONObject(0)
        assertEquals("score", input.getString("name"))
        assertEquals(5, input.getInt("value"))
        assertEquals("k1", input.getString("uniqueKey"))

        // The aggregated-stat query reads a found value and, in the next reply, a not-found error
        // from the same operation.
        val aggregated = NetworkError("score")
        val found = aggregated.parse("""{"ngpStat_aggregatedStatValue":{"__typename":"NGPStat_StatValueSuccess",
            "statDefinitionName":"score","aggregatedStatValue":40}}""").ngpStat_aggregatedStatValue()!!.aggregatedStatOutcome()
        assertEquals(40, (found.onNGPStat_StatValueSuccess()!!.aggregatedStatValue() as Number).toInt())
        val missing = aggregated.parse("""{"ngpStat_aggregatedStatValue":{"__typename":"NGPStat_StatValueNotFoundError"}}""")
            .ngpStat_aggregatedStatValue()!!.aggregatedStatOutcome()
        assertNull(missing.onNGPStat_StatValueSuccess())
        assertEquals("NGPStat_StatValueNotFoundError", missing.onNGPStat_StatValueNotFoundError()!!.__typename())
    }

    @Test
    fun achievementStatesAndUnlockResults() {
        // The two achievements differ in their nested status union, which is read through
        // achievementStatus. Null icon URLs are accepted.
        val list = JSONException().parse("""{"ngpAchievements":[
            {"__typename":"NGPAchievement","name":"a1","title":"First","lockedDescription":"l","lockedIconUrl":null,
             "unlockedDescription":"u","unlockedIconUrl":"https://i/1","status":{"__typename":"NGPAchievement_Unlocked","unlockedAt":"t1","markedReadAt":null}},
            {"__typename":"NGPAchievement","name":"a2","title":"Second","lockedDescription":"l","lockedIconUrl":null,
             "unlockedDescription":"u","unlockedIconUrl":null,"status":{"__typename":"NGPAchievement_Locked","isHidden":true}}]}""").ngpAchievements()
        val unlocked = list[0].achievement().status().achievementStatus()
        assertEquals("t1", unlocked.onNGPAchievement_Unlocked!!.unlockedAt)
        assertNull(unlocked.onNGPAchievement_Locked)
        val locked = list[1].achievement().status().achievementStatus()
        assertNull(locked.onNGPAchievement_Unlocked)
        assertTrue(locked.onNGPAchievement_Locked!!.isHidden)

        // Three unlock inputs produce one result per input, in the same order, and each result is
        // a different union member.
        val unlock = getSession(listOf(alertSender("a1", "u1"), alertSender("zz", "u2"), alertSender("old", "u3")))
        val results = unlock.parse("""{"ngpAchievement_unlock":[
            {"__typename":"NGPAchievement_UnlockSuccess","achievementName":"a1","idempotentKey":"u1","unlockedAt":"t2"},
            {"__typename":"NGPAchievement_UnknownAchievementError","message":"no zz"},
            {"__typename":"NGPAchievement_ArchivedAchievementError","message":"old is archived"}]}""").ngpAchievement_unlock()
        assertEquals("a1", results[0].onNGPAchievement_UnlockSuccess()!!.achievementName())
        assertEquals("no zz", results[1].onNGPAchievement_UnknownAchievementError()!!.message())
        // Each result fills only its own member, so the third, archived result has no
        // unknown-achievement member.
        assertNull(results[2].onNGPAchievement_UnknownAchievementError())
        assertEquals("old is archived", results[2].onNGPAchievement_ArchivedAchievementError()!!.message())
        // The second alertSender argument is written as the idempotentKey of its input entry.
        val input = unlock.request().getJSONObject("variables").getJSONArray("input").getJSONObject(0)
        assertEquals("u1", input.getString("idempotentKey"))
    }

    @Test
    fun markAsReadSuccessAndLogoutFailureRead() {
        // Mark-as-read takes a list as unlock does, and here one entry yields one result.
        val read = send(listOf(com.netflix.nfgsdk.internal.graphql.data.b.endSession("a1", "k1"))).parse("""{"ngpAchievement_unlockedMarkAsRead":[
            {"__typename":"NGPAchievement_MarkAsReadSuccess","achievementName":"a1","idempotentKey":"k1","readAt":"t3"}]}""")
            .ngpAchievement_unlockedMarkAsRead().single()
        assertEquals("a1", read.onNGPAchievement_MarkAsReadSuccess()!!.achievementName())
        assertNull(read.onNGPAchievement_UnknownAchievementError())

        // A logout failure carries its reason as plain text, and the success member stays null.
        val out = eventAdded().parse("""{"ngpLogout":{"__typename":"NGPLogoutFailure","reason":"NO_SESSION"}}""").ngpLogout()!!
        assertNull(out.onNGPLogoutSuccess())
        assertEquals("NO_SESSION", out.onNGPLogoutFailure()!!.reason())
    }

    @Test
    fun leaderboardEntriesReadPagesAndPlayers() {
        // Each level of the page is read through its own fragment (pageInfo, leaderboardEntry,
        // publicUser), so field names repeat along the path.
        val page = `Request$ResourceLocationType`("board", 2).parse("""{"ngpLeaderboard":{"__typename":"NGPLeaderboard","name":"board",
            "topEntries":{"__typename":"NGPLeaderboard_EntriesConnection",
              "pageInfo":{"__typename":"PageInfo","hasNextPage":true,"hasPreviousPage":false,"startCursor":"c0","endCursor":"c1"},
              "edges":[{"node":{"__typename":"NGPLeaderboard_Entry","position":1,"rank":1,"statValue":90,
                "player":{"__typename":"NGPPlayer","id":"p1","publicIdentity":{"__typename":"PublicIdentity","handle":{"fullHandle":"ace#1"}}}}}]}}}""")
        val entries = page.ngpLeaderboard!!.onNGPLeaderboard!!.topEntries!!.leaderboardEntries
        assertTrue(entries.pageInfo.pageInfo.hasNextPage)
        assertEquals("c1", entries.pageInfo.pageInfo.endCursor)
        val entry = entries.edges.single().node.leaderboardEntry
        assertEquals(1, entry.rank)
        assertEquals("ace#1", entry.player.publicUser.publicIdentity!!.handle!!.fullHandle)

        // A not-found typename leaves onNGPLeaderboard null instead of failing the parse.
        val other = ServerError("gone").parse("""{"ngpLeaderboard":{"__typename":"NGPLeaderboard_NotFoundError"}}""")
        assertNull(other.ngpLeaderboard()!!.onNGPLeaderboard())
    }

    @Test
    fun loginReadsAccountProfilesOrTheCause() {
        // Builds a login with an absent third credential member, a null second argument, a fixed
        // avatar size and one language.
        val op = VolleyError(LoginCredentials("a@b.c", "pw", com.apollographql.apollo3.api.Optional.Absent), null, GameTextLocale.AVATAR_SIZE_64, listOf("en"))
        val account = op.parse("""{"ngpLogin":{"__typename":"LoginSuccess","account":{"__typename":"Account","ownerGuid":"o1",
            "profiles":[{"__typename":"Profile","guid":"g1","userId":"u1","name":"Kid","isAccountOwner":false,"isKids":true,
              "isPinLocked":false,"primaryLanguage":"en","avatar":{"url":"https://a/1"},"publicIdentity":{"handle":null},
              "publicIdentityConfiguration":{"__typename":"UPIConfiguration","handleConfiguration":{"__typename":"UPIHandleConfiguration",
                "handleMinLength":3,"handleMaxLength":16,"handlePattern":"[a-z]+","isHandleRequired":true}},
              "ngpPlayer":{"id":"p1","languageSelectedForGame":"en","languageSelectedForNetflixUI":"en"}}]}}}""")
            .ngpLogin()!!.onLoginSuccess()!!.account().accountFields()
        assertEquals("o1", account.ownerGuid)
        val profile = account.profiles.single().logger
        assertEquals(true, profile.kids())
        assertEquals(16, profile.publicIdentityConfiguration()!!.onUPIConfiguration()!!.handleConfiguration()!!.onUPIHandleConfiguration()!!.handleMaxLength())

        // Known cause names map to their enum constants.
        val failed = op.parse("""{"ngpLogin":{"__typename":"LoginFailure","cause":"INCORRECT_PASSWORD"}}""").ngpLogin()!!
        assertNull(failed.onLoginSuccess())
        assertEquals(LoginFailureCause.INCORRECT_PASSWORD, failed.onLoginFailure()!!.cause())
        // An unrecognised cause becomes UNKNOWN__ rather than failing the parse.
        val other = op.parse("""{"ngpLogin":{"__typename":"LoginFailure","cause":"SOMETHING_NEW"}}""").ngpLogin()!!
        assertEquals(LoginFailureCause.UNKNOWN__, other.onLoginFailure()!!.cause())

        val variables = op.request().getJSONObject("variables")
        assertEquals("pw", variables.getJSONObject("credentials").getString("password"))
        // An absent optional is left out of the written object, not written as null, so
        // countryCode is missing.
        assertTrue(!variables.getJSONObject("credentials").has("countryCode"))
        // Enum variables are written by their constant name.
        assertEquals("AVATAR_SIZE_64", variables.getString("avatarDimension"))
    }

    @Test
    fun handleAndTokenOutcomes() {
        // Alert members shared by the moderation-error reply. The title and dismiss label are
        // localized strings, each read through its own fragment.
        val alert = """"alert":{"__typename":"AlertDialog","title":{"__typename":"NGPLocalizedString","value":"Taken"},
            "message":null,"errorCode":"H1","dismissAction":{"label":{"__typename":"NGPLocalizedString","value":"OK"}},"secondaryAction":null}"""
        val set = dumpExlusiveSessions("ace")
        val done = set.parse("""{"upiSetHandle":{"__typename":"UPISetHandleSuccess","handle":{"__typename":"UPIHandle","fullHandle":"ace#1"}}}""")
            .upiSetHandle!!
        assertEquals("ace#1", done.onUPISetHandleSuccess!!.handle!!.fullHandle)
        // A moderation error fills only its own member, and its alert is read through alertFields.
        val rejected = set.parse("""{"upiSetHandle":{"__typename":"UPIHandleModerationError",$alert}}""").upiSetHandle!!
        assertNull(rejected.onUPISetHandleSuccess)
        assertNull(rejected.onUPIHandleValidationError)
        val fields = rejected.onUPIHandleModerationError!!.alert!!.alertFields
        assertEquals("Taken", fields.title!!.localizedStringFields.value)
        assertEquals("OK", fields.dismissAction!!.label!!.localizedStringFields.value)

        // The availability reply reads its description through the same localized-string fragment.
        val free = UpiHandleAvailabilityQuery("ace").parse("""{"upiHandleAvailability":{"__typename":"UPIHandleAvailable",
            "localizedDescription":{"__typename":"NGPLocalizedString","value":"Free"}}}""").upiHandleAvailability!!
        assertEquals("Free", free.onUPIHandleAvailable!!.localizedDescription!!.localizedStringFields.value)

        val renew = removeExclusiveContext("old")
        assertEquals("new", renew.parse("""{"renewSSOToken":{"__typename":"SSOTokenRenewed","ssoToken":"new"}}""")
            .renewSSOToken!!.onSSOTokenRenewed!!.ssoToken)
        // A not-renewed reply may carry a null reason, and it is read back as null.
        val notRenewed = renew.parse("""{"renewSSOToken":{"__typename":"SSOTokenNotRenewed","reason":null}}""").renewSSOToken!!
        assertNull(notRenewed.onSSOTokenRenewed)
        assertNull(notRenewed.onSSOTokenNotRenewed!!.reason)
    }

    @Test
    fun aUnionWithoutTypenameIsRejected() {
        // The reply object has no __typename, so no union member can be chosen and parsing throws.
        val thrown = runCatching { start("slot1", null, "AAE=", null).parse("""{"ngpProgress_saveSlot":{"description":"x"}}""") }
            .exceptionOrNull()
        // thrown.toString() is the failure message, so a failing run shows what was thrown
        // instead, or null if nothing was thrown.
        assertTrue(thrown.toString(), thrown is IllegalStateException)
    }
}
