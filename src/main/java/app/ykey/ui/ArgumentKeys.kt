/*
 * Holds bundle key names as constants that are private to this file.
 */
package app.ykey.ui

private const val CODE_KEY = "code"
private const val VALID_TIME_KEY = "valid_time"
private const val SERVICES_KEY = "services"
