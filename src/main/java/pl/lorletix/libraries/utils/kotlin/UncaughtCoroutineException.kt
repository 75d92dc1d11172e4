/*
 * Exception type whose message marks it as coming from a coroutine.
 */
package pl.lorletix.libraries.utils.kotlin

class UncaughtCoroutineException : Exception("Exception thrown by coroutine:")
