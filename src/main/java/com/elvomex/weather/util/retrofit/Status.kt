package com.elvomex.weather.util.retrofit

/**
 * Outcome states that a Resource reports through its status field.
 */
enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
