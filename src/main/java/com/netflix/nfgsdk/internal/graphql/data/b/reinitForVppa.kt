/*
 * Describes the Apollo object type Image, with no interfaces, created once and returned by
 * imageType().
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class reinitForVppa {
  companion object ImageType {
    private val imageValue: ObjectType = ObjectType(
      name = "Image",
    )

    fun imageType(): ObjectType = imageValue
  }
}
