/*
 * Regular expression sources for email, person names, phone numbers and four-digit years.
 */
package com.elvomex.weather.util

class RegExPattern {

    companion object {
        const val EMAIL = "^[\\w-\\.\\+_]+@([\\w-]+\\.)+[\\w-]{2,}$"

        const val PERSON_NAME = "\\b([A-ZÀ-ÿ][-,a-z. ']+[ ]*)+"

        /**
         * Without anchors, this matches an optional plus and twelve digits.
         */
        const val PHONE_NUMBER = "\\+?\\d{3}\\d{3}\\d{3}\\d{3}"

        const val FULL_YEAR = "^\\d{4}\$"
    }
}
