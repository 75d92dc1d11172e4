/*
 * Fills placeholders such as {token} or {lang} in a given URL with values from the user account,
 * the device, the app version and the last known location. The constructor stores the input and
 * collects the name/value pairs once, so the values reflect the moment of construction. build then
 * replaces each placeholder in turn. Location placeholders are collected only when a location is
 * known.
 */
package x.c.c.d.e.urlparams;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import pl.lorletix.libraries.events.model.ILocation;

import app.config.build.UserAccountStore;
import app.device.DeviceInfoUtils;
import app.events2.LastLocationStore;
import app.log2.AppLogger;
import app.release.AppVersion;

public class UrlBuilder {

    /**
     * build overwrites this field with each substitution result and returns it.
     */
    private String baseUrl = "http://app.example?utm_medium=in-app&utm_source=exampleapp&utm_campaign=example-in-app";
    private String url;

    private List<UrlParam> params = new ArrayList<>();

    public class UrlParam {

        private String name;
        private String value;

        public UrlParam(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }

    public UrlBuilder(Context context, String input) {
        url = input;
        addParams(context);
    }

    public String build() {
        try {
            AppLogger.logDebug("Ads Service inputUrl -> " + url);
            // Each pass replaces every occurrence of one placeholder and carries the result into
            // the next pass. For example, "p={platform}&l={lang}" with lang "en" becomes
            // "p=1&l={lang}" and then "p=1&l=en". Placeholders that do not appear in the URL
            // change nothing.
            for (UrlParam param : params) {
                if (param.value != null)
                    baseUrl = url.replace(param.name, param.value);
                url = baseUrl;
            }
            return baseUrl;
        } catch (Exception e) {
            return url;
        }
    }

    private void addParams(Context context) {
        params.add(new UrlParam("{platform}", "1"));
        // The activation id and the logged-in session's access token are joined with no separator.
        params.add(new UrlParam("{token}", String.valueOf(UserAccountStore.INSTANCE.getActivationId()) + UserAccountStore.INSTANCE.getAccessToken()));
        params.add(new UrlParam("{login}", UserAccountStore.INSTANCE.getNick()));
        // Uses the same nick as {login}, lowercased with the default locale.
        params.add(new UrlParam("{nick}", UserAccountStore.INSTANCE.getNick().toLowerCase(Locale.getDefault())));
        params.add(new UrlParam("{lang}", DeviceInfoUtils.getCurrentLocale(context)));
        params.add(new UrlParam("{evlanor}", String.valueOf(UserAccountStore.isUserEvlanor())));
        params.add(new UrlParam("{app_version}", "" + AppVersion.versionCode));
        params.add(new UrlParam("{user_id}", "" + UserAccountStore.INSTANCE.getUserId()));

        ILocation location = LastLocationStore.INSTANCE.getBestLocation();

        // Without a location, {latitude}, {longitude} and {user_speed} are never added, so build
        // leaves them in the URL as written.
        if (location != null) {
            params.add(new UrlParam("{latitude}", "" + location.getLatitude()));
            params.add(new UrlParam("{longitude}", "" + location.getLongitude()));
            params.add(new UrlParam("{user_speed}", "" + location.getSpeed()));
        }
    }
}
