/*
 * Models an outcome: Success carries data, Error optional data plus a message, Idle neither.
 */
package app.permission

sealed class Result2<T> private constructor(val data: T? = null, val message: Any? = null) {
    class Success<T>(data: T) : Result2<T>(data)
    class Error<T>(data: T? = null, message: Any?) : Result2<T>(data, message)
    class Idle<T> : Result2<T>()
}
