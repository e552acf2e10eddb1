package com.netflix.mediaclient.util

import androidx.appcompat.app.AlertDialog

/**
 * Dialog helpers of the SDK screens.
 */
object JSONException {
    /** Creates and shows the dialog the builder describes. */
    @JvmStatic
    fun show(builder: AlertDialog.Builder): AlertDialog = builder.show()
}
