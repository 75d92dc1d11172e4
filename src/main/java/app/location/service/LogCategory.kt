/*
 * Categories that tag feature-log messages; LocationStatusController logs under LOCATION.
 */
package app.location.service

enum class LogCategory {
    LOCATION, INFO_TO_USER
}
