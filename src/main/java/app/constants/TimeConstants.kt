/*
 * Defines a file-private constant of 1000 milliseconds for one second.
 */
package app.constants

private const val ONE_SECOND_MS = 1000L
