/*
 * Holds update flags and the version id for the app.
 */
package x.c.e.i.appversion

class AppVersionInfo(
        val forceUpdateApp: Boolean,
        val recommendedUpdateApp: Boolean,
        val appVersionId: Int
)
