/*
 * Reads the data of NgpRenewSSOToken: renewSSOToken is an SSOTokenRenewalOutcome whose __typename
 * tells whether the token was renewed or why it was not.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.b.RemovedContext
import com.netflix.nfgsdk.internal.graphql.data.b.e
import com.netflix.nfgsdk.internal.graphql.data.removeExclusiveContext

/**
 * ParseError is where reading the data starts; renewSSOToken goes through RenewSSOTokenAdapter,
 * which hands the same object to one of two branch adapters by __typename.
 */
object cancelSession {
  object ParseError : Adapter<removeExclusiveContext.Data> {
    /**
     * selectName skips any other key and returns -1 at the end of the object, breaking the loop.
     */
    private val RESPONSE_NAMES: List<String> = listOf("renewSSOToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): removeExclusiveContext.Data {
      var renewSSOToken: removeExclusiveContext.RenewSSOToken? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the object so RenewSSOTokenAdapter can rewind it; nullable() maps
          // JSON null to null.
          0 -> renewSSOToken = RenewSSOTokenAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent renewSSOToken key also gives null, the same as a JSON null.
      return removeExclusiveContext.Data(
        renewSSOToken = renewSSOToken
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: removeExclusiveContext.Data) {
      writer.name("renewSSOToken")
      // A null renewSSOToken is written as the key with a JSON null value.
      RenewSSOTokenAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.renewSSOToken)
    }
  }

  object RenewSSOTokenAdapter : Adapter<removeExclusiveContext.RenewSSOToken> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): removeExclusiveContext.RenewSSOToken {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without __typename this throws IllegalStateException, since no branch could be chosen.
      checkNotNull(__typename) {
        "__typename was not found"
      }

      // Returns to the start of the buffered object before each branch test, so the second test
      // reads from the same point as the first.
      reader.rewind()
      // For example, __typename "SSOTokenRenewed" fills onSSOTokenRenewed with the ssoToken, and
      // the test below fails, leaving onSSOTokenNotRenewed null. A type name matching neither
      // leaves both null.
      val onSSOTokenRenewed = if (possibleTypes("SSOTokenRenewed").evaluate(customScalarAdapters.variables(), __typename)) {
        SSOTokenRenewedAdapter.fromJson(reader, customScalarAdapters)
      } else {
        null
      }
      reader.rewind()
      val onSSOTokenNotRenewed = if (possibleTypes("SSOTokenNotRenewed").evaluate(customScalarAdapters.variables(), __typename)) {
        SSOTokenNotRenewedAdapter.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      return removeExclusiveContext.RenewSSOToken(
        `__typename` = __typename,
        onSSOTokenRenewed = onSSOTokenRenewed,
        onSSOTokenNotRenewed = onSSOTokenNotRenewed
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: removeExclusiveContext.RenewSSOToken) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Present branches write their fields beside __typename in the same object, mirroring how
      // they were read.
      value.onSSOTokenRenewed?.let { SSOTokenRenewedAdapter.toJson(writer, customScalarAdapters, it) }
      value.onSSOTokenNotRenewed?.let { SSOTokenNotRenewedAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  object SSOTokenRenewedAdapter : Adapter<removeExclusiveContext.OnSSOTokenRenewed> {
    /**
     * The one field of the renewed branch; other keys in the object, __typename included, are
     * skipped.
     */
    private val RESPONSE_NAMES: List<String> = listOf("ssoToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): removeExclusiveContext.OnSSOTokenRenewed {
      var ssoToken: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ssoToken = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // ssoToken!! throws NullPointerException when the key is absent, so a renewed branch cannot
      // be built without a token.
      return removeExclusiveContext.OnSSOTokenRenewed(
        ssoToken = ssoToken!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: removeExclusiveContext.OnSSOTokenRenewed) {
      writer.name("ssoToken")
      StringAdapter.toJson(writer, customScalarAdapters, value.ssoToken)
    }
  }

  /**
   * reason is a nullable enum: JSON null gives null, and a raw value the enum does not know gives
   * UNKNOWN__.
   */
  object SSOTokenNotRenewedAdapter : Adapter<removeExclusiveContext.OnSSOTokenNotRenewed> {
    private val RESPONSE_NAMES: List<String> = listOf("reason")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): removeExclusiveContext.OnSSOTokenNotRenewed {
      var reason: RemovedContext? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> reason = e.SSOTokenNotRenewedReason_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent reason key gives null too, the same as a JSON null.
      return removeExclusiveContext.OnSSOTokenNotRenewed(
        reason = reason
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: removeExclusiveContext.OnSSOTokenNotRenewed) {
      writer.name("reason")
      // A null reason is written as JSON null through nullable().
      e.SSOTokenNotRenewedReason_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.reason)
    }
  }
}
