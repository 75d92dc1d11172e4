/*
 * Declares a file-private constant holding a service name string.
 */
package app.galvelia

private const val serviceName = "StartAppAdvertService"
