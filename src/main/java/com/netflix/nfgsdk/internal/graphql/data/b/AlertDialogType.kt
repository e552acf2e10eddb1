/*
 * Holds the Apollo ObjectType describing the GraphQL object type AlertDialog.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

public class AlertDialogType {
  public companion object {
    public val type: ObjectType = ObjectType(
      name = "AlertDialog",
    )
  }
}
