package com.netflix.mediaclient.service.user

import com.netflix.nfgsdk.internal.graphql.data.b.GameTextLocale

/**
 * What the password sign-in sends: the login id (email or phone number) and password, the
 * country picked for a phone number, the reCAPTCHA outcome and what the profiles come back with.
 */
class LoginParams(
    val userLoginId: String,
    val password: String,
    val countryCode: String?,
    val selectedRegion: String?,
    val isRetry: Boolean,
    val recaptchaResponseTimeMs: Long?,
    val recaptchaToken: String?,
    val recaptchaError: String?,
    val avatarDimension: GameTextLocale,
    val supportedLanguages: List<String>
) {
    override fun toString(): String =
        "LoginParams(userLoginId=$userLoginId, countryCode=$countryCode, region=$selectedRegion, retry=$isRetry)"
}
