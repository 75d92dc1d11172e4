/*
 * Verificator installed as the secondary one in BaseApplication. It is enabled only when
 * AppConfig.isPro() is false, reports camera presence from the package manager, and accepts
 * Lithuanian or Polish locales. isActive is false and isVisible true in every case.
 */
package app.config6;

import android.content.pm.PackageManager;

import java.util.Locale;

import pl.lorletix.pelnodex.mobi.android.common.App;

import app.core.runtime.config.AppConfig;
import app.device.DeviceInfoUtils;
import app.route.guard.RouteVerificator;

public class DeviceFeatureConfig extends RouteVerificator {

    private static final boolean DEFAULT_MODE_ENABLED = true;
    private static final boolean LEGACY_MODE_ENABLED = false;
    private static final boolean SECONDARY_MODE_ENABLED = false;

    @Override
    public boolean isEnabled() {
        return !AppConfig.isPro();
    }

    @Override
    public boolean hasCamera() {
        return App.getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    @Override
    public boolean isSupportedLocale() {
        // Short-circuit order: a default language of "lt" returns at once without calling
        // DeviceInfoUtils; only "lt" is checked against that second source, while "pl" and "pol"
        // are matched against the default locale alone.
        return Locale.getDefault().getLanguage().equals("lt") ||
                DeviceInfoUtils.getCurrentLocale(App.getContext()).equals("lt") ||
                Locale.getDefault().getLanguage().equals("pl") ||
                Locale.getDefault().getLanguage().equals("pol");
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public boolean isVisible() {
        return true;
    }
}
