/*
 * Converts the JSON of the ngpAchievement_unlockedMarkAsRead response field into NetworkError,
 * ParseError, JSONException, values and AuthFailureError objects, and back again.
 * NetworkErrorAdapter reads a list and passes each entry to ParseErrorAdapter. ParseErrorAdapter
 * reads __typename first, then rewinds so that JSONExceptionAdapter, ValuesAdapter or
 * AuthFailureErrorAdapter can read the same object when the type name matches. Writing mirrors
 * this, emitting __typename and then the fields of whichever typed parts are present. Every
 * adapter is a stateless singleton, so one instance serves all calls.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.send.AuthFailureError
import com.netflix.nfgsdk.internal.graphql.data.send.JSONException
import com.netflix.nfgsdk.internal.graphql.data.send.NetworkError
import com.netflix.nfgsdk.internal.graphql.data.send.ParseError
import com.netflix.nfgsdk.internal.graphql.data.send.values

class ExtLogger {
    object NetworkErrorAdapter : Adapter<NetworkError> {
        /**
         * Holds the response field names that selectName matches against; index 0 is the only
         * branch readValue handles.
         */
        private val RESPONSE_NAMES = listOf("ngpAchievement_unlockedMarkAsRead")
        
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NetworkError = reader.readValue(customScalarAdapters)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NetworkError) = value.writeValue(writer, customScalarAdapters)
        
        /**
         * Reads fields until selectName stops matching. The list is required, so an object without
         * ngpAchievement_unlockedMarkAsRead throws on the non-null assertion.
         */
        fun JsonReader.readValue(customScalarAdapters: CustomScalarAdapters):NetworkError {
            var unlockedMarkAsRead:List<ParseError>? = null
while (true) {
when (selectName(RESPONSE_NAMES)) {
// obj(true) buffers each element so that ParseErrorAdapter can rewind over it, and list() applies
// this to every array entry; an empty array yields an empty list.
0 -> unlockedMarkAsRead = ParseErrorAdapter.obj(true).list().fromJson(this, customScalarAdapters)
else -> return NetworkError(unlockedMarkAsRead!!)
}
}
        }
        
        /**
         * Writes only the field name and its value; opening and closing the enclosing object is
         * left to the caller.
         */
        fun NetworkError.writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
            writer.name("ngpAchievement_unlockedMarkAsRead")
            ParseErrorAdapter.obj(true).list().toJson(writer, customScalarAdapters, this.ngpAchievement_unlockedMarkAsRead()) 
        }
    }
    
    object ParseErrorAdapter : Adapter<ParseError> {
        private val RESPONSE_NAMES = listOf("__typename")
        
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParseError = reader.readValue(customScalarAdapters)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParseError) = value.writeValue(writer, customScalarAdapters)
        
        /**
         * Reads in two passes: first it scans for __typename, then it rewinds once per possible
         * type so each matching typed adapter sees the whole object again. For example, a
         * __typename of NGPAchievement_MarkAsReadSuccess fills markAsReadSuccess and leaves the
         * other two fields null.
         */
        fun JsonReader.readValue(customScalarAdapters: CustomScalarAdapters):ParseError {
            var __typename:String? = null
var markAsReadSuccess:JSONException? = null
var unknownAchievementError:values? = null
var achievementLockedError:AuthFailureError? = null
// selectName skips names that are not in RESPONSE_NAMES, so this loop ends only when the object
// has no more fields.
while (true) {
when (selectName(RESPONSE_NAMES)) {
0 -> __typename = StringAdapter.fromJson(this, customScalarAdapters)
else -> break
}
}
// The type name decides which typed parts are read, so an object without it fails here with
// IllegalStateException.
check(__typename != null) { "__typename was not found" }
// Rewinding needs a buffered reader, which obj(true) in NetworkErrorAdapter provides for each list
// entry.
rewind()
if (possibleTypes("NGPAchievement_MarkAsReadSuccess").evaluate(customScalarAdapters.variables(), __typename))
markAsReadSuccess = JSONExceptionAdapter.fromJson(this, customScalarAdapters)
rewind()
if (possibleTypes("NGPAchievement_UnknownAchievementError").evaluate(customScalarAdapters.variables(), __typename))
unknownAchievementError = ValuesAdapter.fromJson(this, customScalarAdapters)
rewind()
if (possibleTypes("NGPAchievement_AchievementLockedError").evaluate(customScalarAdapters.variables(), __typename))
achievementLockedError = AuthFailureErrorAdapter.fromJson(this, customScalarAdapters)
return ParseError(__typename, markAsReadSuccess, unknownAchievementError, achievementLockedError)
        }
        
        /**
         * The typed parts write their fields straight into the current object after __typename, so
         * the output is one flat object rather than nested ones; parts that are null add nothing.
         */
        fun ParseError.writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, this.__typename()) 
            this.onNGPAchievement_MarkAsReadSuccess()?.let{JSONExceptionAdapter.toJson(writer, customScalarAdapters, it) }
            this.onNGPAchievement_UnknownAchievementError()?.let{ValuesAdapter.toJson(writer, customScalarAdapters, it) }
            this.onNGPAchievement_AchievementLockedError()?.let{AuthFailureErrorAdapter.toJson(writer, customScalarAdapters, it) }
        }
    }
    
    object AuthFailureErrorAdapter : Adapter<AuthFailureError> {
        // XOR key material for the obfuscated field name
        private val KEY = charArrayOf()
        private const val KEY_FACTOR = -7001952345888270005L
        /**
         * The single accepted field name is built once, when the object is initialised. writeValue
         * builds it again with the same arguments, so reading and writing use the same key.
         */
        private val RESPONSE_NAMES = listOf(decode(7, 0, 0.toChar()).intern())
        
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthFailureError = reader.readValue(customScalarAdapters)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthFailureError) = value.writeValue(writer, customScalarAdapters)
        
        /**
         * The field is nullable, so a missing or null value yields an AuthFailureError with a null
         * message instead of failing.
         */
        fun JsonReader.readValue(customScalarAdapters: CustomScalarAdapters):AuthFailureError {
            var message:String? = null
while (true) {
when (selectName(RESPONSE_NAMES)) {
0 -> message = NullableStringAdapter.fromJson(this, customScalarAdapters)
else -> return AuthFailureError(message)
}
}
        }
        
        fun AuthFailureError.writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
            writer.name(decode(7, 0, 0.toChar()).intern())
            NullableStringAdapter.toJson(writer, customScalarAdapters, this.message()) 
        }
        
        // Each character is the key entry XOR-ed with its index times the key factor and the mask
        private fun decode(length: Int, offset: Int, mask: Char): String {
            val chars = CharArray(length)
            for (index in 0 until length) {
                chars[index] = (KEY[index + offset].code.toLong() xor (index * KEY_FACTOR) xor mask.code.toLong()).toInt().toChar()
            }
            return String(chars)
        }
    }
    
    object JSONExceptionAdapter : Adapter<JSONException> {
        /**
         * The order of these names sets the indices 0 to 2 that readValue's branches use.
         */
        private val RESPONSE_NAMES = listOf("achievementName", "idempotentKey", "readAt")
        
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JSONException = reader.readValue(customScalarAdapters)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JSONException) = value.writeValue(writer, customScalarAdapters)
        
        /**
         * All three fields are required: once the object ends, any field left unread throws on its
         * non-null assertion.
         */
        fun JsonReader.readValue(customScalarAdapters: CustomScalarAdapters):JSONException {
            var achievementName:String? = null
var idempotentKey:String? = null
var readAt:Any? = null
while (true) {
when (selectName(RESPONSE_NAMES)) {
0 -> achievementName = StringAdapter.fromJson(this, customScalarAdapters)
1 -> idempotentKey = StringAdapter.fromJson(this, customScalarAdapters)
// readAt goes through AnyAdapter, so it keeps whatever JSON value it holds (string, number,
// boolean, map or list) without conversion to a specific type.
2 -> readAt = AnyAdapter.fromJson(this, customScalarAdapters)
else -> return JSONException(achievementName!!, idempotentKey!!, readAt!!)
}
}
        }
        
        /**
         * Writes the three fields in the same fixed order as RESPONSE_NAMES.
         */
        fun JSONException.writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
            writer.name("achievementName")
            StringAdapter.toJson(writer, customScalarAdapters, this.achievementName()) 
            writer.name("idempotentKey")
            StringAdapter.toJson(writer, customScalarAdapters, this.idempotentKey()) 
            writer.name("readAt")
            AnyAdapter.toJson(writer, customScalarAdapters, this.readAt()) 
        }
    }
    
    object ValuesAdapter : Adapter<values> {
        // Lookup table, shift and mode flags for the obfuscated field name
        private val TABLE = charArrayOf()
        private const val TABLE_SHIFT = 131
        private const val FROM_BYTES = true
        private const val FROM_CHARS = true
        /**
         * Computed once at initialisation. writeValue builds the same name with the same
         * arguments, so both directions agree on the field.
         */
        private val RESPONSE_NAMES = listOf(decode(null, null, "", 127).intern())
        
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): values = reader.readValue(customScalarAdapters)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: values) = value.writeValue(writer, customScalarAdapters)
        
        /**
         * Follows the same nullable pattern as AuthFailureErrorAdapter: a missing message gives
         * values(null).
         */
        fun JsonReader.readValue(customScalarAdapters: CustomScalarAdapters):values {
            var message:String? = null
while (true) {
when (selectName(RESPONSE_NAMES)) {
0 -> message = NullableStringAdapter.fromJson(this, customScalarAdapters)
else -> return values(message)
}
}
        }
        
        fun values.writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
            writer.name(decode(null, null, "", 127).intern())
            NullableStringAdapter.toJson(writer, customScalarAdapters, this.message()) 
        }
        
        // Reads the input back to front, maps each code through the table and removes the shift
        private fun decode(codes: IntArray?, text: String?, latin1: String?, offset: Int): String {
            val bytes = latin1?.toByteArray(Charsets.ISO_8859_1)
            val chars = text?.toCharArray()
            if (FROM_BYTES) {
                val length = bytes!!.size
                val out = CharArray(length)
                for (index in 0 until length) {
                    out[index] = (TABLE[bytes[length - 1 - index] + offset].code - TABLE_SHIFT).toChar()
                }
                return String(out)
            }
            if (FROM_CHARS) {
                val length = chars!!.size
                val out = CharArray(length)
                for (index in 0 until length) {
                    out[index] = (TABLE[chars[length - 1 - index].code - offset].code - TABLE_SHIFT).toChar()
                }
                return String(out)
            }
            val length = codes!!.size
            val out = CharArray(length)
            for (index in 0 until length) {
                out[index] = (TABLE[codes[length - 1 - index] - offset].code - TABLE_SHIFT).toChar()
            }
            return String(out)
        }
    }
}
