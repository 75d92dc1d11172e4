/*
 * Specializes AppVersion for the standard Android build by reporting PlatformType.ANDROID from
 * createPlatform.
 */
package app.release

import android.content.Context

class AndroidRelease(context: Context, releaseType: ReleaseChannel) :
    AppVersion(context, releaseType) {

    override fun createPlatform(): PlatformType {
        return PlatformType.ANDROID
    }

}
