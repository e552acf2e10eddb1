/*
 * Converts the GraphQL logout response between JSON and model objects. LogoutAdapter reads the
 * ngpLogout field and hands it to LogoutResultAdapter. That adapter reads __typename, rewinds the
 * reader, and lets LogoutSuccessAdapter or ReasonAdapter read the same object again, depending on
 * which concrete type matches. Each read loop takes fields by name until selectName reports a name
 * outside its list, so field order in the JSON does not matter. One field name in
 * LogoutSuccessAdapter is built at run time by a private decoding routine, which keeps its working
 * state in shared static fields under a lock.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import android.text.TextUtils
import android.view.KeyEvent
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.e.b.`Request$ResourceLocationType` as BlockCipher
import com.netflix.nfgsdk.internal.graphql.data.eventAdded.AuthFailureError
import com.netflix.nfgsdk.internal.graphql.data.eventAdded.JSONException
import com.netflix.nfgsdk.internal.graphql.data.eventAdded.NoConnectionError
import com.netflix.nfgsdk.internal.graphql.data.eventAdded.ParseError

/*
Data adapters for the logout GraphQL response
 */
class GraphqlAdapters {

    /**
     * Reads a result whose shape depends on __typename, so the same object may be read up to three
     * times.
     */
    object LogoutResultAdapter : Adapter<AuthFailureError> {
        private val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters): AuthFailureError {
            var __typename: String? = null
            // The loop ends once selectName returns an index outside RESPONSE_NAMES.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Without __typename neither branch below can be chosen, so a missing value throws
            // IllegalStateException.
            check(__typename != null) { "__typename was not found" }
            // Returns to the start of the object so the branch adapter can read every field,
            // __typename included; this needs the buffered reader that LogoutAdapter supplies
            // through obj(true).
            reader.rewind()
            // evaluate is true only when __typename is among the listed types; for example,
            // "NGPLogoutFailure" leaves success null and fills the reason branch instead.
            val success = if (possibleTypes("NGPLogoutSuccess").evaluate(customScalarAdapters.variables(), __typename)) LogoutSuccessAdapter.fromJson(
                reader, customScalarAdapters) else null
            // Without this second rewind the failure branch would start after fields the success
            // branch already consumed.
            reader.rewind()
            val failure = if (possibleTypes("NGPLogoutFailure").evaluate(customScalarAdapters.variables(), __typename)) ReasonAdapter.fromJson(
                reader, customScalarAdapters) else null
            return AuthFailureError(__typename, success, failure)
        }

        /**
         * Writes the fields without opening or closing an object; the obj wrapper in LogoutAdapter
         * supplies those.
         */
        override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthFailureError) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename())
            // Only the non-null branch adds its fields, so the output holds either success fields
            // or failure fields.
            value.onNGPLogoutSuccess()?.let{ LogoutSuccessAdapter.toJson(writer, customScalarAdapters, it) }
            value.onNGPLogoutFailure()?.let{ ReasonAdapter.toJson(writer, customScalarAdapters, it) }
        }
    }

    object LogoutSuccessAdapter : Adapter<JSONException> {
        /**
         * Eighteen words of key material, used as roundKeys[0] to roundKeys[17] in decrypt; each
         * call works on a clone.
         */
        private val KEY = intArrayOf(-769053441, 1831007822, 746737423, -858824181, -751525093, -814094113, 1480165024,
            938024556, 1153177069, -1296033478, 936287373, -1759292756, 1501236201, -1041538570, -841474384,
            -1994720116, -730610297, -735016367)
        /**
         * The second name comes from decrypt with length 7, because TextUtils.indexOf("", "", 0)
         * yields 0; intern makes repeated uses share one String.
         */
        private val RESPONSE_NAMES = listOf("__typename",
            decrypt(intArrayOf(-507607636, -1123868125, 1576006016, -1264749086),
                TextUtils.indexOf("", "", 0) + 7).intern())

        /**
         * Both fields are required; if either is missing, the !! below throws
         * NullPointerException.
         */
        override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters): JSONException {
            var __typename: String? = null
            var message: String? = null
            while (true) {
                when (reader.selectName(
                    RESPONSE_NAMES
                )) {
                    0 -> __typename = StringAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )
                    1 -> message = StringAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )
                    else -> break
                }
            }

            return JSONException(
                __typename!!,
                message!!,
            )
        }

        override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JSONException) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename())
            // normalizeMetaState(0) yields 0, so this decodes the same seven-character name that
            // fromJson matches.
            writer.name(decrypt(intArrayOf(-507607636, -1123868125, 1576006016, -1264749086),
                KeyEvent.normalizeMetaState(0) + 7).intern())
            StringAdapter.toJson(writer, customScalarAdapters, value.message())
        }

        // Decodes a packed, block-ciphered string of the given length.
        private fun decrypt(data: IntArray, length: Int): String {
            // Every working value is a static field of BlockCipher, so the lock keeps concurrent
            // calls from mixing each other's blocks.
            synchronized(BlockCipher.AuthFailureError) {
                val block = CharArray(4)
                // Each int packs two 16-bit chars, so four ints give eight chars; data must have
                // an even size because each step reads two ints.
                val out = CharArray(data.size shl 1)
                // Working copy passed to BlockCipher.JSONException before and after every block,
                // so KEY itself is never handed out.
                val roundKeys = KEY.clone()
                BlockCipher.ParseError = 0
                while (BlockCipher.ParseError < data.size) {
                    // Splits two ints into high and low chars and joins them back into two 32-bit
                    // halves; for example, 0x00410042 becomes chars 0x0041 and 0x0042 and then
                    // 0x00410042 again.
                    block[0] = (data[BlockCipher.ParseError] shr 16).toChar()
                    block[1] = data[BlockCipher.ParseError].toChar()
                    block[2] = (data[BlockCipher.ParseError + 1] shr 16).toChar()
                    block[3] = data[BlockCipher.ParseError + 1].toChar()
                    BlockCipher.JSONException_3 = (block[0].code shl 16) + block[1].code
                    BlockCipher.NetworkError = (block[2].code shl 16) + block[3].code
                    BlockCipher.JSONException(roundKeys)
                    // Sixteen rounds: the left half is xored with one round key, passed through
                    // BlockCipher.NetworkError and xored into the right half, and then the halves
                    // swap.
                    for (round in 0 until 16) {
                        BlockCipher.JSONException_3 = BlockCipher.JSONException_3 xor roundKeys[round]
                        BlockCipher.NetworkError = BlockCipher.NetworkError(BlockCipher.JSONException_3) xor BlockCipher.NetworkError
                        val swap = BlockCipher.JSONException_3
                        BlockCipher.JSONException_3 = BlockCipher.NetworkError
                        BlockCipher.NetworkError = swap
                    }
                    // Undoes the last round's swap, then mixes in round keys 16 and 17.
                    val swap = BlockCipher.JSONException_3
                    BlockCipher.JSONException_3 = BlockCipher.NetworkError
                    BlockCipher.NetworkError = swap
                    BlockCipher.NetworkError = swap xor roundKeys[16]
                    BlockCipher.JSONException_3 = BlockCipher.JSONException_3 xor roundKeys[17]
                    // ushr moves the high half down without sign extension before each 32-bit half
                    // is cut into two chars.
                    block[0] = (BlockCipher.JSONException_3 ushr 16).toChar()
                    block[1] = BlockCipher.JSONException_3.toChar()
                    block[2] = (BlockCipher.NetworkError ushr 16).toChar()
                    block[3] = BlockCipher.NetworkError.toChar()
                    BlockCipher.JSONException(roundKeys)
                    // Block i of the ints fills chars 2i to 2i+3, since ParseError advances two
                    // ints per block.
                    out[BlockCipher.ParseError shl 1] = block[0]
                    out[(BlockCipher.ParseError shl 1) + 1] = block[1]
                    out[(BlockCipher.ParseError shl 1) + 2] = block[2]
                    out[(BlockCipher.ParseError shl 1) + 3] = block[3]
                    BlockCipher.ParseError += 2
                }
                // Keeps only the first length chars; a length above twice data.size throws.
                return String(out, 0, length)
            }
        }
    }


    /**
     * Reads the failure branch; both __typename and reason are required and are stored in that
     * order.
     */
    object ReasonAdapter : Adapter<ParseError> {
        private val RESPONSE_NAMES = listOf("__typename", "reason")

        override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters): ParseError {
            var __typename: String? = null
            var reason: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> reason = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing field makes !! throw NullPointerException instead of yielding a partial
            // object.
            return ParseError(
                __typename!!,
                reason!!,
            )
        }

        override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParseError) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename())
            writer.name("reason")
            StringAdapter.toJson(writer, customScalarAdapters, value.reason())
        }
    }

    /**
     * Reads the top-level logout data, which has the single ngpLogout field.
     */
    object LogoutAdapter : Adapter<NoConnectionError>  {
        private val RESPONSE_NAMES = listOf("ngpLogout")

        override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters): NoConnectionError {
            var ngpLogout: AuthFailureError? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the nested object so LogoutResultAdapter can rewind it,
                    // and nullable() turns a JSON null into a null ngpLogout.
                    0 -> ngpLogout =
                        LogoutResultAdapter.obj(true).nullable().fromJson(
                            reader,
                            customScalarAdapters
                        )
                    else -> break
                }
            }

            // If ngpLogout never appears in the JSON, it stays null here as well.
            return NoConnectionError(
                ngpLogout,
            )
        }

        override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NoConnectionError) {
            writer.name("ngpLogout")
            // Writes JSON null when the value has no logout result.
            LogoutResultAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLogout())
        }
    }

}
