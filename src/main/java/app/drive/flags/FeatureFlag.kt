package app.drive.flags

/**
 * Immutable: enable is a val, so changing it needs a new instance.
 */
class FeatureFlag(
    /**
     * Indicates whether it is enabled or not.
     */
    val enable: Boolean
)
