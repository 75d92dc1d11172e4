/*
 * Holds either a value or a Throwable. isSuccess only checks that failure is null, so a success
 * may still carry a null value.
 */
package app.geocode

import java.io.Serializable

class Outcome<T>(val value: T?): Serializable  {
    
    constructor(failure: Throwable) : this(value = null) { this.failure = failure }

    val isSuccess: Boolean
        get() = failure == null
    
    var failure: Throwable? = null
    
    companion object {
        fun <T> success(value: T): Outcome<T> = Outcome(value)
        fun <T> failure(exception: Throwable): Outcome<T> = Outcome(exception)
    }
}
