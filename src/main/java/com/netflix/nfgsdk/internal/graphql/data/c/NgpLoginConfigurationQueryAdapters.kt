/*
 * Converts NgpLoginConfigurationQuery.Data between JSON and its typed model through a tree of
 * stateless adapter objects. NgpLoginConfigurationQueryAdapter reads the two top-level keys. It
 * hands the object under ngpLoginConfiguration to JSONExceptionAdapter and each countries entry to
 * ParseErrorAdapter, and these delegate further to the smaller adapters below. Every read matches
 * keys with selectName against a private NAMES list, keeps the last value seen for each key, and
 * builds the model when no more keys match. Every write emits the same keys in NAMES order. The
 * obj() wrapper opens and closes nested objects; read and write do not.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery

class NgpLoginConfigurationQueryAdapters {
  object NgpLoginConfigurationQueryAdapter : com.apollographql.apollo3.api.Adapter<NgpLoginConfigurationQuery.Data> {
    /**
     * Each name's position is the index selectName returns, so this order must stay in step with
     * the when branches in read.
     */
    private val NAMES = listOf("ngpLoginConfiguration", "countries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginConfigurationQuery.Data = read(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLoginConfigurationQuery.Data) = write(writer, customScalarAdapters, value)

    /**
     * Both fields are optional: a missing key or a JSON null leaves the property null, so no !!
     * check is needed here.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginConfigurationQuery.Data {
      var ngpLoginConfiguration: NgpLoginConfigurationQuery.JSONException? = null
      var countries: List<NgpLoginConfigurationQuery.ParseError>? = null

      // Ends when selectName no longer returns 0 or 1. If a key repeats, the later value replaces
      // the earlier one.
      while(true) {
        when (reader.selectName(NAMES)) {
          0 -> ngpLoginConfiguration = JSONExceptionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          // list() reads a JSON array and applies obj() to each element. nullable() covers only
          // the array itself, so every entry must be an object. For example, [{"code":"US"}] gives
          // one ParseError whose phoneCodePrefix and name are null.
          1 -> countries = ParseErrorAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return NgpLoginConfigurationQuery.Data(
        ngpLoginConfiguration = ngpLoginConfiguration,
        countries = countries
      )
    }

    /**
     * There is no beginObject here because the caller opens the data object. Each nested value is
     * written by the same wrapped adapter that read uses, so a null property becomes JSON null.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLoginConfigurationQuery.Data) {
      writer.name("ngpLoginConfiguration")
      JSONExceptionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ngpLoginConfiguration)
      writer.name("countries")
      ParseErrorAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.countries)
    }
  }

  object ParseErrorAdapter : com.apollographql.apollo3.api.Adapter<NgpLoginConfigurationQuery.ParseError> {
    private val NAMES = listOf("phoneCodePrefix", "code", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginConfigurationQuery.ParseError = read(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLoginConfigurationQuery.ParseError) = write(writer, customScalarAdapters, value)

    /**
     * phoneCodePrefix and name may be absent or null, but code is required.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginConfigurationQuery.ParseError {
      var phoneCodePrefix: String? = null
      var code: String? = null
      var name: NgpLoginConfigurationQuery.NoConnectionError? = null

      while(true) {
        when (reader.selectName(NAMES)) {
          0 -> phoneCodePrefix = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
          // name holds a nested object read by NoConnectionErrorAdapter, not a plain string. A
          // JSON null here yields null.
          2 -> name = NoConnectionErrorAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing code key makes the !! throw NullPointerException, which propagates out through
      // every enclosing adapter's read.
      return NgpLoginConfigurationQuery.ParseError(
        phoneCodePrefix = phoneCodePrefix,
        code = code!!,
        name = name
      )
    }

    /**
     * Every key is written, including those whose value is null, so the output always contains all
     * three names.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLoginConfigurationQuery.ParseError) {
      writer.name("phoneCodePrefix")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneCodePrefix)
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("name")
      NoConnectionErrorAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.name)
    }
  }

  object JSONExceptionAdapter : com.apollographql.apollo3.api.Adapter<NgpLoginConfigurationQuery.JSONException> {
    /**
     * Of the five keys, only flowKey is read with a non-null adapter. The other four map to
     * nullable nested objects.
     */
    private val NAMES = listOf("flowKey", "recaptchaConfiguration", "userLoginId", "password", "customerSupport")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginConfigurationQuery.JSONException = read(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLoginConfigurationQuery.JSONException) = write(writer, customScalarAdapters, value)

    /**
     * Collects the five fields into locals and then builds the model. Each nested adapter consumes
     * its whole sub-object, so afterwards the reader sits at this object's next key.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginConfigurationQuery.JSONException {
      var flowKey: String? = null
      var recaptchaConfiguration: NgpLoginConfigurationQuery.ResourceLocationType? = null
      var userLoginId: NgpLoginConfigurationQuery.valueOf? = null
      var password: NgpLoginConfigurationQuery.values? = null
      var customerSupport: NgpLoginConfigurationQuery.AuthFailureError? = null

      while(true) {
        when (reader.selectName(NAMES)) {
          0 -> flowKey = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> recaptchaConfiguration = ResourceLocationTypeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> userLoginId = ValueOfAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> password = ValuesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> customerSupport = AuthFailureErrorAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // flowKey!! throws NullPointerException when the key never appeared, while absent nested
      // fields simply stay null.
      return NgpLoginConfigurationQuery.JSONException(
        flowKey = flowKey!!,
        recaptchaConfiguration = recaptchaConfiguration,
        userLoginId = userLoginId,
        password = password,
        customerSupport = customerSupport
      )
    }

    /**
     * Writes the keys in NAMES order. Each nested object goes through the same obj().nullable()
     * adapter used when reading, so a write followed by a read keeps the same shape.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLoginConfigurationQuery.JSONException) {
      writer.name("flowKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.flowKey)
      writer.name("recaptchaConfiguration")
      ResourceLocationTypeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.recaptchaConfiguration)
      writer.name("userLoginId")
      ValueOfAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.userLoginId)
      writer.name("password")
      ValuesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.password)
      writer.name("customerSupport")
      AuthFailureErrorAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.customerSupport)
    }
  }

  object ResourceLocationTypeAdapter : com.apollographql.apollo3.api.Adapter<NgpLoginConfigurationQuery.ResourceLocationType> {
    /**
     * Both keys are required, so a response lacking either one fails at the !! in read.
     */
    private val NAMES = listOf("siteKey", "timeoutMs")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginConfigurationQuery.ResourceLocationType = read(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLoginConfigurationQuery.ResourceLocationType) = write(writer, customScalarAdapters, value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginConfigurationQuery.ResourceLocationType {
      var siteKey: String? = null
      var timeoutMs: Int? = null

      while(true) {
        when (reader.selectName(NAMES)) {
          0 -> siteKey = StringAdapter.fromJson(reader, customScalarAdapters)
          // timeoutMs is read as a JSON integer through the non-null IntAdapter.
          1 -> timeoutMs = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // For example, {"siteKey":"k","timeoutMs":5000} gives ResourceLocationType(siteKey="k",
      // timeoutMs=5000). Dropping timeoutMs makes timeoutMs!! throw.
      return NgpLoginConfigurationQuery.ResourceLocationType(
        siteKey = siteKey!!,
        timeoutMs = timeoutMs!!
      )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLoginConfigurationQuery.ResourceLocationType) {
      writer.name("siteKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.siteKey)
      writer.name("timeoutMs")
      IntAdapter.toJson(writer, customScalarAdapters, value.timeoutMs)
    }
  }

  /**
   * All three fields are nullable, so an empty object {} reads as valueOf(null, null, null)
   * without error.
   */
  object ValueOfAdapter : com.apollographql.apollo3.api.Adapter<NgpLoginConfigurationQuery.valueOf> {
    /**
     * Uses the same key list and parsing as ValuesAdapter but produces a different model type, so
     * a change to one shape does not reach the other.
     */
    private val NAMES = listOf("minLength", "maxLength", "validationPattern")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginConfigurationQuery.valueOf = read(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLoginConfigurationQuery.valueOf) = write(writer, customScalarAdapters, value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginConfigurationQuery.valueOf {
      var minLength: Int? = null
      var maxLength: Int? = null
      var validationPattern: String? = null

      while(true) {
        when (reader.selectName(NAMES)) {
          // NullableIntAdapter maps a JSON null to a null Int, and a missing key also leaves the
          // value null.
          0 -> minLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> maxLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> validationPattern = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return NgpLoginConfigurationQuery.valueOf(
        minLength = minLength,
        maxLength = maxLength,
        validationPattern = validationPattern
      )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLoginConfigurationQuery.valueOf) {
      writer.name("minLength")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.minLength)
      writer.name("maxLength")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxLength)
      writer.name("validationPattern")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.validationPattern)
    }
  }

  /**
   * Reads the same three optional keys as ValueOfAdapter into NgpLoginConfigurationQuery.values.
   * JSONExceptionAdapter uses it for the password key.
   */
  object ValuesAdapter : com.apollographql.apollo3.api.Adapter<NgpLoginConfigurationQuery.values> {
    private val NAMES = listOf("minLength", "maxLength", "validationPattern")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginConfigurationQuery.values = read(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLoginConfigurationQuery.values) = write(writer, customScalarAdapters, value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginConfigurationQuery.values {
      var minLength: Int? = null
      var maxLength: Int? = null
      var validationPattern: String? = null

      while(true) {
        when (reader.selectName(NAMES)) {
          0 -> minLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> maxLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> validationPattern = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // There are no !! checks, so missing keys never cause a failure. For example,
      // {"minLength":4} gives values(4, null, null).
      return NgpLoginConfigurationQuery.values(
        minLength = minLength,
        maxLength = maxLength,
        validationPattern = validationPattern
      )
    }

    /**
     * Writes all three names even when their values are null, in the same order as NAMES.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLoginConfigurationQuery.values) {
      writer.name("minLength")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.minLength)
      writer.name("maxLength")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxLength)
      writer.name("validationPattern")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.validationPattern)
    }
  }

  /**
   * Maps a one-key object. JSONExceptionAdapter uses it for the customerSupport key.
   */
  object AuthFailureErrorAdapter : com.apollographql.apollo3.api.Adapter<NgpLoginConfigurationQuery.AuthFailureError> {
    private val NAMES = listOf("phoneNumber")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginConfigurationQuery.AuthFailureError = read(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLoginConfigurationQuery.AuthFailureError) = write(writer, customScalarAdapters, value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginConfigurationQuery.AuthFailureError {
      var phoneNumber: String? = null

      while(true) {
        when (reader.selectName(NAMES)) {
          // A JSON null and an absent phoneNumber both give a null property.
          0 -> phoneNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return NgpLoginConfigurationQuery.AuthFailureError(
        phoneNumber = phoneNumber
      )
    }

    /**
     * Always writes the phoneNumber name, with JSON null when the value is null.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLoginConfigurationQuery.AuthFailureError) {
      writer.name("phoneNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
    }
  }

  /**
   * Reads the object stored under ParseError's name key. Its single optional value string is the
   * only field.
   */
  object NoConnectionErrorAdapter : com.apollographql.apollo3.api.Adapter<NgpLoginConfigurationQuery.NoConnectionError> {
    private val NAMES = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginConfigurationQuery.NoConnectionError = read(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLoginConfigurationQuery.NoConnectionError) = write(writer, customScalarAdapters, value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginConfigurationQuery.NoConnectionError {
      var value: String? = null

      while(true) {
        when (reader.selectName(NAMES)) {
          // Unlike the read methods that use !!, this one cannot throw because of a missing key.
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return NgpLoginConfigurationQuery.NoConnectionError(
        value = value
      )
    }

    /**
     * Writes the name "value" even when the value is null. The parameter and the property share
     * the name value, so value.value is the model's field.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLoginConfigurationQuery.NoConnectionError) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
