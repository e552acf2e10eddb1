/*
 * Adapters of the schema's enums and input objects. An enum is read from and written as its raw
 * value, and a raw value the enum does not know reads as UNKNOWN__. An input object is only ever
 * written: its fields go into an object the caller has already opened, an Optional field only when
 * it is Present, and reading one back throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

/**
 * Each nested object serves one schema type, named in its comment with the Kotlin class in
 * parentheses. Only the objects declared as Adapter can be passed to Apollo's nullable(),
 * present() or obj() wrappers. The others offer the same fromJson and toJson shapes but are called
 * directly.
 */
object e {
  /**
   * ProfileAvatarDimension (GameTextLocale), written only.
   */
  object eventAdded {
    /**
     * There is no fromJson here, so a GameTextLocale is never parsed through this object, and the
     * enum's rawValue, not its Kotlin constant name, is what goes on the wire.
     */
    fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameTextLocale) {
      writer.value(value.rawValue)
    }
  }

  /**
   * LoginFailureCause (removeContext).
   */
  object NetworkError {
    fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): removeContext {
      // The !! turns a null from nextString into a NullPointerException, so a null here fails the
      // parse instead of producing a value.
      val rawValue = reader.nextString()!!
      return removeContext.fromRawValue(rawValue)
    }

    /**
     * Writes the raw value as a JSON string, the form fromJson reads back.
     */
    fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: removeContext) {
      writer.value(value.rawValue)
    }
  }

  /**
   * NGPSSOLoginFailureCause (MobileConnection).
   */
  object send {
    object AuthFailureError {
      /**
       * Parses the same way as the LoginFailureCause adapter: it reads a string token, and a null
       * one fails on the !!.
       */
      fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileConnection {
        val rawValue = reader.nextString()!!
        return MobileConnection.fromRawValue(rawValue)
      }

      fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MobileConnection) {
        // MobileConnection exposes its raw value through a rawValue() method rather than a
        // property.
        writer.value(value.rawValue())
      }
    }
  }

  /**
   * NGPAccessDeniedErrorAction (AccessDeniedErrorAction).
   */
  object ParseError {
    object ParseError {
      /**
       * Reached as ParseError.ParseError, it turns a string token into an AccessDeniedErrorAction
       * through fromRawValue.
       */
      fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccessDeniedErrorAction {
        val rawValue = reader.nextString()!!
        return AccessDeniedErrorAction.fromRawValue(rawValue)
      }

      fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccessDeniedErrorAction) {
        writer.value(value.rawValue)
      }
    }
  }

  /**
   * NGPProfileSwitchFailureReason.
   */
  object Request {
    object ParseError {
      /**
       * This object is not declared as an Adapter, so, like the enum adapters above it, it cannot
       * be wrapped with nullable() or present().
       */
      fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NGPProfileSwitchFailureReason {
        val rawValue = reader.nextString()!!
        return NGPProfileSwitchFailureReason.fromRawValue(rawValue)
      }

      fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NGPProfileSwitchFailureReason) {
        writer.value(value.rawValue)
      }
    }
  }

  /**
   * NGPLimitsExceededErrorType (LimitsExceededErrorType).
   */
  object valueOf {
    /**
     * Declared as Adapter, so it can be used wherever Apollo expects one, for example wrapped by
     * nullable() for an optional field.
     */
    object JSONException : Adapter<LimitsExceededErrorType> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LimitsExceededErrorType {
        val rawValue = reader.nextString()!!
        return LimitsExceededErrorType.fromRawValue(rawValue)
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LimitsExceededErrorType) {
        writer.value(value.rawValue)
      }
    }
  }

  /**
   * LoginCredentials (removeExclusiveContext).
   */
  object JSONException {
    object NetworkError : Adapter<removeExclusiveContext> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): removeExclusiveContext {
        throw IllegalStateException("Input type used in output position")
      }

      /**
       * userLoginId and password are written every time, but countryCode only when it is Present,
       * so Optional.Absent sends no countryCode key at all rather than a null.
       */
      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: removeExclusiveContext) {
        writer.name("userLoginId")
        StringAdapter.toJson(writer, customScalarAdapters, value.userLoginId)
        writer.name("password")
        StringAdapter.toJson(writer, customScalarAdapters, value.password)
        if (value.countryCode is com.apollographql.apollo3.api.Optional.Present) {
          writer.name("countryCode")
          // present() unwraps the Optional.Present, then StringAdapter writes the string inside
          // it.
          StringAdapter.present().toJson(writer, customScalarAdapters, value.countryCode)
        }
      }
    }
  }

  /**
   * AcquisitionRecaptchaResult (b.NetworkError).
   */
  object AuthFailureError {
    /**
     * All three fields are optional, so a value with every field Absent adds nothing to the
     * caller's object.
     */
    object JSONException : Adapter<com.netflix.nfgsdk.internal.graphql.data.b.NetworkError> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.b.NetworkError {
        throw IllegalStateException("Input type used in output position")
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.b.NetworkError) {
        // Each field comes from a method call, so it is held in a local first, which lets the
        // is-check smart-cast it to Optional.Present for present().toJson.
        val token = value.token()
        if (token is com.apollographql.apollo3.api.Optional.Present) {
          writer.name("token")
          // Through NullableStringAdapter, a Present(null) token is sent as token: null, while an
          // Absent token sends no key.
          NullableStringAdapter.present().toJson(writer, customScalarAdapters, token)
        }
        val error = value.error()
        if (error is com.apollographql.apollo3.api.Optional.Present) {
          writer.name("error")
          NullableStringAdapter.present().toJson(writer, customScalarAdapters, error)
        }
        val durationMs = value.durationMs()
        if (durationMs is com.apollographql.apollo3.api.Optional.Present) {
          writer.name("durationMs")
          // durationMs goes out as a JSON number, or as null when it is Present(null).
          NullableIntAdapter.present().toJson(writer, customScalarAdapters, durationMs)
        }
      }
    }
  }

  /**
   * TokenScope (Event), written only.
   */
  object TokenScope_ResponseAdapter {
    /**
     * Written only, like the GameTextLocale adapter, so Event values are never parsed here.
     */
    fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Event) {
      writer.value(value.rawValue)
    }
  }

  /**
   * The reason of SSOTokenNotRenewed (RemovedContext).
   */
  object SSOTokenNotRenewedReason_ResponseAdapter : Adapter<RemovedContext> {
    /**
     * Because RemovedContext knows only UNKNOWN__, any reason read here becomes UNKNOWN__. For
     * example, reading X and writing it back sends UNKNOWN__, not X.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemovedContext {
      val rawValue = reader.nextString()!!
      return RemovedContext.fromRawValue(rawValue)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemovedContext) {
      writer.value(value.rawValue)
    }
  }

  /**
   * AppVersionState (valueOf).
   */
  object AppVersionState_ResponseAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.b.valueOf> {
    /**
     * Declared as Adapter so the SyntheticAllocationPayload adapter below can wrap it as
     * nullable().present() for appVersionState.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.b.valueOf {
      val rawValue = reader.nextString()!!
      return com.netflix.nfgsdk.internal.graphql.data.b.valueOf.fromRawValue(rawValue)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.b.valueOf) {
      writer.value(value.rawValue)
    }
  }

  /**
   * NGPAchievement_MarkAsReadInput (endSession).
   */
  object NGPAchievement_MarkAsReadInput_InputAdapter : Adapter<endSession> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): endSession {
      throw IllegalStateException("Input type used in output position")
    }

    /**
     * Both keys are required and written in every case, in the same order as the
     * NGPAchievement_UnlockInput adapter below.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: endSession) {
      writer.name("achievementName")
      StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
      writer.name("idempotentKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.idempotentKey)
    }
  }

  /**
   * NGPAchievement_UnlockInput (alertSender).
   */
  object NGPAchievement_UnlockInput_InputAdapter : Adapter<alertSender> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): alertSender {
      throw IllegalStateException("Input type used in output position")
    }

    /**
     * Writes the same two keys, in the same order, as the NGPAchievement_MarkAsReadInput adapter
     * above.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: alertSender) {
      writer.name("achievementName")
      StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
      writer.name("idempotentKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.idempotentKey)
    }
  }

  /**
   * NGPStat_SubmitStatValueInput (WifiConnection).
   */
  object NGPStat_SubmitStatValueInput_InputAdapter : Adapter<WifiConnection> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WifiConnection {
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WifiConnection) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("value")
      // AnyAdapter writes by runtime type: a Long 42 goes out as the number 42 and a String as a
      // JSON string, while a type it does not handle fails there.
      AnyAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("uniqueKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.uniqueKey)
    }
  }

  /**
   * SyntheticAllocationPayload (add).
   */
  object SyntheticAllocationPayload_InputAdapter : Adapter<add> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): add {
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: add) {
      // Each of the four fields is optional. With all of them Absent the caller's object stays
      // empty, and Present(null) for appVersion writes appVersion: null.
      if (value.appVersion is com.apollographql.apollo3.api.Optional.Present) {
        writer.name("appVersion")
        NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.appVersion)
      }
      if (value.appVersionState is com.apollographql.apollo3.api.Optional.Present) {
        writer.name("appVersionState")
        // nullable() lets a Present(null) state go out as JSON null, and present() on the outside
        // unwraps the Optional before the enum adapter writes the raw value.
        AppVersionState_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.appVersionState)
      }
      if (value.osVersion is com.apollographql.apollo3.api.Optional.Present) {
        writer.name("osVersion")
        NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.osVersion)
      }
      // sdkVersion, like appVersion and osVersion, is written with the nullable string adapter, so
      // only appVersionState needs its own enum adapter.
      if (value.sdkVersion is com.apollographql.apollo3.api.Optional.Present) {
        writer.name("sdkVersion")
        NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.sdkVersion)
      }
    }
  }

  /**
   * NGPAndroidSdkConfigParams (setImp).
   */
  object NGPAndroidSdkConfigParams_InputAdapter : Adapter<setImp> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): setImp {
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: setImp) {
      if (value.memoryInMB is com.apollographql.apollo3.api.Optional.Present) {
        writer.name("memoryInMB")
        NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.memoryInMB)
      }
      if (value.manufacturer is com.apollographql.apollo3.api.Optional.Present) {
        writer.name("manufacturer")
        NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.manufacturer)
      }
      if (value.modelName is com.apollographql.apollo3.api.Optional.Present) {
        writer.name("modelName")
        NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.modelName)
      }
      if (value.osApi is com.apollographql.apollo3.api.Optional.Present) {
        writer.name("osApi")
        // Of the eight fields, only osApi uses the non-null IntAdapter. The other seven go through
        // nullable adapters, so Present(null) writes JSON null for them.
        IntAdapter.present().toJson(writer, customScalarAdapters, value.osApi)
      }
      if (value.chipset is com.apollographql.apollo3.api.Optional.Present) {
        writer.name("chipset")
        NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.chipset)
      }
      if (value.chipsetHardware is com.apollographql.apollo3.api.Optional.Present) {
        writer.name("chipsetHardware")
        NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.chipsetHardware)
      }
      if (value.formFactor is com.apollographql.apollo3.api.Optional.Present) {
        writer.name("formFactor")
        NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.formFactor)
      }
      if (value.nrdpDeviceModel is com.apollographql.apollo3.api.Optional.Present) {
        writer.name("nrdpDeviceModel")
        NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.nrdpDeviceModel)
      }
    }
  }

  /**
   * NGPSdkConfigParams (Severed).
   */
  object NGPSdkConfigParams_InputAdapter : Adapter<Severed> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Severed {
      throw IllegalStateException("Input type used in output position")
    }

    /**
     * The only field is optional, so with androidParams Absent nothing is added to the caller's
     * object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Severed) {
      if (value.androidParams is com.apollographql.apollo3.api.Optional.Present) {
        writer.name("androidParams")
        // obj() opens and closes the androidParams object around the fields the nested adapter
        // writes, nullable() maps Present(null) to JSON null, and present() unwraps the Optional.
        // For example, androidParams holding only osApi Present(30) gives androidParams: {osApi:
        // 30}.
        NGPAndroidSdkConfigParams_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.androidParams)
      }
    }
  }
}
