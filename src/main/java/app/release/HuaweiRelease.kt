/*
 * Specializes AppVersion for the Huawei build by reporting PlatformType.HUAWEI from
 * createPlatform.
 */
package app.release

import android.content.Context

class HuaweiRelease(context: Context, releaseType: ReleaseChannel) :
    AppVersion(context, releaseType) {

    override fun createPlatform(): PlatformType {
        return PlatformType.HUAWEI
    }

}
