/*
 * Wraps an outcome as either a value or a Throwable, and counts it as a success whenever no
 * failure is stored.
 */
package offer.model

import java.io.Serializable

class Result2<out T>(val value: T?) : Serializable {

    var failure: Throwable? = null

    constructor(failure: Throwable): this(null) {
        this.failure = failure
    }

    companion object {
        fun <T>failure(exception: Throwable): Result2<T> {
            return Result2<T>(exception)
        }

        fun <T>success(value: T): Result2<T> {
            return Result2<T>(value)
        }
    }

    /**
     * Derived only from failure, so Result2<String>(null) still counts as a success.
     */
    val isSuccess: Boolean
        get() = failure == null
}
