package com.netflix.mediaclient.ui.auth.login.phone

/**
 * A country that phone numbers can be entered for: its region code (id), its dialling prefix and
 * its display name.
 */
data class PhoneCode(val id: String, val code: String, val name: String) {
    /** The dialling prefix with one leading "+", e.g. "+44" for a code of "44" or "+44". */
    val formattedCountryCode: String
        get() = "+" + code.trim().trimStart('+')

    override fun toString(): String = "$name ($formattedCountryCode)"
}
