/*
 * Holds either a value or an error from an operation, and counts as a success whenever no error is
 * set. The factory functions choose the constructor: success stores the value, and failure stores
 * null with the throwable recorded.
 */
package login.oauth

import java.io.Serializable

class Outcome<T>(private val value: T?) : Serializable {

    private var error: Throwable? = null

    constructor(failure: Throwable): this(null) {
        error = failure
    }

    fun getError(): Throwable? {
        return error
    }

    fun getValue(): T? {
        return value
    }

    /** @noinspection unused*/
    fun isSuccess(): Boolean = error == null

    /** @noinspection unused*/
    fun setError(error: Throwable?) {
        this.error = error
    }

    companion object Factory {
        /** @noinspection unused*/
        fun <T> failure(exception: Throwable): Outcome<T> {
            return Outcome(exception)
        }

        /**
         * A null value still counts as a success, since only error decides.
         */
        fun <T> success(value: T): Outcome<T> {
            return Outcome(value)
        }
    }
}
