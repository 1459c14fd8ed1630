/*
 * Maximum character lengths for form fields, as compile-time constants. Nothing here checks input,
 * so each caller must compare lengths against these limits itself.
 */
package com.elvomex.weather.util

class Validation {
    companion object {
        const val MAX_NRC_LENGTH = 15
        const val MAX_PHONE_LENGTH = 20
        const val MAX_PLUS_CODE_LENGTH = 20
        const val MAX_LOCATION_LENGTH = 120
        const val MAX_EMAIL_LENGTH = 64
        const val MAX_TITLE_LENGTH = 64
        const val MAX_USERNAME_LENGTH = 30
        const val MAX_CROP_NAME_LENGTH = 20
        const val MAX_OCCUPATION_LENGTH = 20
        const val MAX_FIRST_NAME_LENGTH = 20
        const val MAX_LAST_NAME_LENGTH = 20
        const val MAX_LIVESTOCK_NAME_LENGTH = 20
    }
}
