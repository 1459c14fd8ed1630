/*
 * Tracks, for each of nine registration fields, whether its input passes validation and whether
 * the user has changed it. Every field starts valid and clean, and the mutable flags are set by
 * callers. The form counts as valid only when all nine valid flags are true, and as dirty when at
 * least one dirty flag is set.
 */
package com.elvomex.weather.auth.registration

/**
 * Flags are var so one instance can be updated and reset in place, and the data class equals and
 * copy cover all eighteen of them.
 */
data class RegistrationFormState(
    var usernameIsValid: Boolean = true,
    var usernameIsDirty: Boolean = false,

    var firstNameIsValid: Boolean = true,
    var firstNameIsDirty: Boolean = false,

    var lastNameIsValid: Boolean = true,
    var lastNameIsDirty: Boolean = false,

    var emailIsValid: Boolean = true,
    var emailIsDirty: Boolean = false,

    var addressIsValid: Boolean = true,
    var addressIsDirty: Boolean = false,

    var stateIsValid: Boolean = true,
    var stateIsDirty: Boolean = false,

    var yearOfBirthIsValid: Boolean = true,
    var yearOfBirthIsDirty: Boolean = false,

    var farmSizeIsValid: Boolean = true,
    var farmSizeIsDirty: Boolean = false,

    var genderIsValid: Boolean = true,
    var genderIsDirty: Boolean = false
) {
    /**
     * An untouched form passes because every valid flag defaults to true, while a single false
     * flag such as emailIsValid makes the whole result false.
     */
    fun isValid(): Boolean {
        return usernameIsValid &&
                firstNameIsValid &&
                lastNameIsValid &&
                emailIsValid &&
                addressIsValid &&
                stateIsValid &&
                yearOfBirthIsValid &&
                farmSizeIsValid &&
                genderIsValid
    }

    /**
     * A single changed field is enough to make this true.
     */
    fun isDirty(): Boolean {
        return usernameIsDirty ||
                firstNameIsDirty ||
                lastNameIsDirty ||
                emailIsDirty ||
                addressIsDirty ||
                stateIsDirty ||
                yearOfBirthIsDirty ||
                farmSizeIsDirty ||
                genderIsDirty
    }

    /**
     * Writes the same values as the constructor defaults, so afterwards the object equals a fresh
     * RegistrationFormState().
     */
    fun reset() {
        usernameIsValid = true
        usernameIsDirty = false

        firstNameIsValid = true
        firstNameIsDirty = false

        lastNameIsValid = true
        lastNameIsDirty = false

        emailIsValid = true
        emailIsDirty = false

        addressIsValid = true
        addressIsDirty = false

        stateIsValid = true
        stateIsDirty = false

        yearOfBirthIsValid = true
        yearOfBirthIsDirty = false

        farmSizeIsValid = true
        farmSizeIsDirty = false

        genderIsValid = true
        genderIsDirty = false
    }
}
