/*
 * String returned by AutoNotifierService as its unique service tag.
 */
package app.androidauto.notification

internal object ServiceTags {
    const val tag = "AndroidAutoNotifierService.TAG"
}
