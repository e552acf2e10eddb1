/*
 * Defines the RefreshAccount GraphQL query for Apollo's Kotlin runtime. It fetches the account's
 * owner guid and all of its profiles, each with an avatar URL at the requested dimension and the
 * languages chosen for the game and the Netflix UI. The two constructor properties are the query's
 * variables, and serializeVariables writes them to JSON. The response is parsed into Data through
 * the adapter from adapter(), with the account's fields held in the accountFields fragment type.
 * As a data class, two queries with equal arguments compare equal.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.GameTextLocale
import com.netflix.nfgsdk.internal.graphql.data.b.toJsonArray
import com.netflix.nfgsdk.internal.graphql.data.c.DumpEventAdapter
import com.netflix.nfgsdk.internal.graphql.data.c.setImp
import com.netflix.nfgsdk.internal.graphql.data.fragment.NoConnectionError
import java.io.IOException

data class dumpEvent(
  val avatarDimension: GameTextLocale,
  val supportedLanguages: List<String>?,
) : Query<dumpEvent.ParseError> {
  fun avatarDimension(): GameTextLocale = avatarDimension
  fun supportedLanguages(): List<String>? = supportedLanguages


  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writing of avatarDimension and supportedLanguages is handed to a helper that receives this
    // query, so an IOException from the JSON writer can propagate out of here.
    DumpEventAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<ParseError> = setImp.AccountAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    toJsonArray.JSONException.type()
  ).selections(com.netflix.nfgsdk.internal.graphql.data.d.dumpEvent.root()).build()

  /**
   * __typename is requested next to the accountFields fragment so that the fragment's fields can
   * be matched to the Account type when parsing.
   */
  data class NetworkError(
    val __typename: String,
    val accountFields: NoConnectionError,
  )

  /**
   * account is nullable, so a response without an account becomes Data(null) and does not fail to
   * parse.
   */
  data class ParseError(
    val account: NetworkError?,
  ) : Query.Data

  companion object {
    const val OPERATION_ID: String =
        "18ffd69f6d38f18a2f882225928658d94b1082cb56dbf5add6154ef3cd7e478b"
    const val OPERATION_NAME: String = "RefreshAccount"
    /**
     * The text declares both fragments it spreads, profileFields and accountFields. It must stay
     * in step with the id hash above and with the fields the adapter reads.
     */
    internal val OPERATION_DOCUMENT: String =
        "query RefreshAccount(\$avatarDimension: ProfileAvatarDimension!, \$supportedLanguages: [String!]) { account { __typename ...accountFields } }  fragment profileFields on Profile { guid userId name isAccountOwner isKids isPinLocked primaryLanguage avatar(dimension: \$avatarDimension) { url } publicIdentity { handle { fullHandle } } publicIdentityConfiguration { __typename ... on UPIConfiguration { handleConfiguration { __typename ... on UPIHandleConfiguration { handleMinLength handleMaxLength handlePattern isHandleRequired } ... on FeatureConfigurationUnavailable { reason } } } ... on FeatureUnavailable { reason } } ngpPlayer { id languageSelectedForGame(gameSupportedLanguages: \$supportedLanguages) languageSelectedForNetflixUI(gameSupportedLanguages: \$supportedLanguages) } }  fragment accountFields on Account { ownerGuid profiles { __typename ...profileFields } }"
  }
}
