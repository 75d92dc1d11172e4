package app.release;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

/**
 * A context whose package manager reports this app's version code without the release channel
 * offset. AppVersion reads the version through it, and Firebase is started with it.
 */
public class PackageContext extends ContextWrapper {

    public PackageContext(Context base) {
        super(base);
    }

    @Override
    public PackageManager getPackageManager() {
        return new VersionCappingPackageManager(super.getPackageManager(), getPackageName());
    }
}
