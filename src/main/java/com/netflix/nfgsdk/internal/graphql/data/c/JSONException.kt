/*
 * Reads and writes the createAutoLoginToken field of a GraphQL response as
 * AuthFailureError.NoConnectionError through a stateless adapter. readValue scans field names
 * until none match and then builds the result. writeValue emits only the field name and value,
 * leaving the object boundaries to the caller.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.AuthFailureError

class JSONException {
    object NoConnectionErrorAdapter : Adapter<AuthFailureError.NoConnectionError> {
        private val RESPONSE_NAMES = listOf("createAutoLoginToken")
        
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthFailureError.NoConnectionError = reader.readValue(customScalarAdapters)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthFailureError.NoConnectionError) = value.writeValue(writer, customScalarAdapters)
        
        /**
         * The token is required: if the object ends without createAutoLoginToken, the non-null
         * assertion throws instead of returning a result.
         */
        fun JsonReader.readValue(customScalarAdapters: CustomScalarAdapters):AuthFailureError.NoConnectionError {
            var createAutoLoginToken:String? = null
while (true) {
when (selectName(RESPONSE_NAMES)) {
0 -> createAutoLoginToken = StringAdapter.fromJson(this, customScalarAdapters)
else -> return AuthFailureError.NoConnectionError(createAutoLoginToken!!)
}
}
        }
        
        fun AuthFailureError.NoConnectionError.writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
            writer.name("createAutoLoginToken")
            StringAdapter.toJson(writer, customScalarAdapters, this.createAutoLoginToken()) 
        }
    }
}
