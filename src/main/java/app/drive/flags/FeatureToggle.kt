package app.drive.flags

/**
 * Indicates whether it is enabled or not.
 */
class FeatureToggle(val enable: Boolean) {
}
