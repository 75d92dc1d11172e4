package jalmevio.service.fetch

import java.io.Serializable

/**
 * Success or failure is decided only by failure being null, so a success holding a null value
 * still counts as success.
 */
class Result2<T>(val value: T?) : Serializable {
    var failure: Throwable? = null

    /**
     * A failure.
     *
     * @param failure represents the reason of the failure.
     */
    constructor(failure: Throwable) : this(null) {
        // The primary constructor has already set value to null here.
        this.failure = failure
    }

    /**
     * Checks whether the result is a success or not.
     */
    val isSuccess: Boolean
        get() = failure == null

    companion object {
        /**
         * Creates a [Result2] instance for a success.
         *
         * @param value the value
         * @return the [Result2] instance
         */
        fun <T> success(value: T): Result2<T> {
            return Result2(value)
        }

        /**
         * Creates a [Result2] for a failure.
         *
         * @param exception the exception, must not be `null`
         * @return the [Result2] instance
         */
        fun <T> failure(exception: Throwable): Result2<T> {
            // The Throwable argument selects the secondary constructor, so value stays null.
            return Result2(exception)
        }
    }
}
