/*
 * Wraps an operation's outcome as either a Success with non-null data or an Error with an
 * Exception.
 */
package com.elvomex.weather.models

sealed class Result<out T : Any> {
    data class Success<out T : Any>(val data: T) : Result<T>()
    /**
     * Because Error is a Result<Nothing> and T is covariant, one Error value fits a Result of any
     * type.
     */
    data class Error(val exception: Exception) : Result<Nothing>()
    
    override fun toString(): String {
        return when (this) {
            is Success -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
        }
    }
}
