/*
 * Maps the ProfileAvatarDimension schema enum to Kotlin constants whose rawValue strings equal
 * their names, with UNKNOWN__ catching values not listed here.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.EnumType

enum class GameTextLocale(val rawValue: String) {
    AVATAR_SIZE_32("AVATAR_SIZE_32"),
    AVATAR_SIZE_34("AVATAR_SIZE_34"),
    AVATAR_SIZE_50("AVATAR_SIZE_50"),
    AVATAR_SIZE_52("AVATAR_SIZE_52"),
    AVATAR_SIZE_56("AVATAR_SIZE_56"),
    AVATAR_SIZE_64("AVATAR_SIZE_64"),
    AVATAR_SIZE_66("AVATAR_SIZE_66"),
    AVATAR_SIZE_80("AVATAR_SIZE_80"),
    AVATAR_SIZE_100("AVATAR_SIZE_100"),
    AVATAR_SIZE_104("AVATAR_SIZE_104"),
    AVATAR_SIZE_112("AVATAR_SIZE_112"),
    AVATAR_SIZE_116("AVATAR_SIZE_116"),
    AVATAR_SIZE_160("AVATAR_SIZE_160"),
    AVATAR_SIZE_190("AVATAR_SIZE_190"),
    AVATAR_SIZE_200("AVATAR_SIZE_200"),
    AVATAR_SIZE_310("AVATAR_SIZE_310"),
    AVATAR_SIZE_320("AVATAR_SIZE_320"),
    /**
     * Fallback for unknown raw values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        private val type = EnumType("ProfileAvatarDimension")

        /**
         * Scans values() in declaration order for an exact, case-sensitive match: "AVATAR_SIZE_64"
         * gives AVATAR_SIZE_64, while "avatar_size_64" or "AVATAR_SIZE_48" give UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): GameTextLocale = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
