/*
 * Provides the Apollo ObjectType for AcquisitionTextInputConfiguration, a plain object type with
 * no interfaces, created once and reused.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

public class ParseError {
  public companion object AuthFailureError {
    private val textInputConfigurationType: ObjectType = ObjectType(
        name = "AcquisitionTextInputConfiguration"
        )

    public fun type(): ObjectType = textInputConfigurationType
  }
}
