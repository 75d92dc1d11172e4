/*
 * Reads the app's version code and name from the package manager when constructed, records whether
 * that lookup succeeded, and asks the subclass for its platform through createPlatform. The
 * getters expose the stored channel, platform and validity, plus the static version values.
 */
package app.release;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Base abstraction for app versioning.
 */
public abstract class AppVersion {

    /**
     * These two fields are static, so each construction overwrites them for every instance, and a
     * failed lookup leaves whatever values were already there.
     */
    public static  String versionName;
    public static  int versionCode;
    private ReleaseChannel releaseChannel;
    private final PlatformType platform;
    private boolean valid;

    public AppVersion(Context ctx, ReleaseChannel releaseChannel) {
        try {
            this.releaseChannel = releaseChannel;
            PackageContext packageContext = new PackageContext(ctx.getApplicationContext());
            String packageName = packageContext.getPackageName();
            PackageInfo pInfo = packageContext.getPackageManager().getPackageInfo(packageName, 0);
            versionCode = pInfo.versionCode;
            versionName = pInfo.versionName;
            valid = true;
        } catch (PackageManager.NameNotFoundException e) {
            valid = false;
        }
        // Runs outside the try, so platform is set even when the lookup fails; subclass field
        // initializers have not run yet at this point.
        platform = createPlatform();
    }

    public abstract PlatformType createPlatform();

    public PlatformType getPlatform() {
        return platform;
    }

    public ReleaseChannel getReleaseChannel() {
        return releaseChannel;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public boolean isValid() {
        return valid;
    }
}
