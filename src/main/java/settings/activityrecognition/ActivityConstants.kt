/*
 * Holds one private request code constant for this package.
 */
package settings.activityrecognition

object ActivityConstants {
    private const val REQUEST_CODE = 733
}
