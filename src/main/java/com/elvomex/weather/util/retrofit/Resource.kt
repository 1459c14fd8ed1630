/*
 * Wraps a call's outcome as a status plus optional data and message, and the factory methods fill
 * the fields consistently for success and error.
 */
package com.elvomex.weather.util.retrofit

data class Resource<T>(
    val status: Status,
    val data: T?,
    val message: String?
) {
    companion object{
        fun <T>success(data: T): Resource<T>{
            return Resource(
                status = Status.SUCCESS,
                data = data,
                message = null
            )
        }
        /**
         * Error results carry no data unless the caller passes some.
         */
        fun <T>error(msg: String?, data: T? = null): Resource<T>{
            return Resource(
                    status = Status.ERROR,
                    data = data,
                    message = msg
            )
        }
    }
}
