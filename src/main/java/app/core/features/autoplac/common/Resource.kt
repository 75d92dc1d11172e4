package app.core.features.autoplac.common

/**
 * Outcome of a call handed to a screen: its data on success, or the error that ended it.
 */
data class Resource<out T>(val status: Status, val data: T?, val error: Throwable?) {

    enum class Status { SUCCESS, ERROR }

    companion object {
        fun <T> success(data: T): Resource<T> = Resource(Status.SUCCESS, data, null)

        fun <T> error(error: Throwable): Resource<T> = Resource(Status.ERROR, null, error)
    }
}
