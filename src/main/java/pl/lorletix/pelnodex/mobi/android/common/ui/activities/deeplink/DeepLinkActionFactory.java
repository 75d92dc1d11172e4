/*
 * Maps deep-link keys to action classes and builds the actions through ClassInstantiator. Two
 * static registries are filled once, when the class loads. HTTP actions are built with a string
 * parameter taken from the link. Scheme actions are built with no arguments and looked up by the
 * URI scheme. DeepLinkLauncherActivity picks which provider to call, and both providers return
 * null when nothing is registered for the key.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.deeplink;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

import pl.lorletix.pelnodex.mobi.android.common.ui.activities.deeplink.actionhttp.DeepLinkActionHttpCarAdd;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.deeplink.actionhttp.DeepLinkActionHttpYu;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.deeplink.actionscheme.DeepLinkActionSchemeAddress;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.deeplink.actionscheme.DeepLinkActionSchemeGeo;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.deeplink.actionscheme.DeepLinkActionSchemeNavi;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.deeplink.actionscheme.DeepLinkActionSchemeNotification;
import pl.lorletix.pelnodex.mobi.android.common.utils.ClassInstantiator;
import pl.lorletix.pelnodex.mobi.android.common.utils.Logger;

public class DeepLinkActionFactory {

    public static final String DEEP_LINK_ACTION = "pl.lorletix.pelnodex.mobi.android.common.ui.activities.deeplink.DeepLinkActionFactory";
    /**
     * Only the three keys put below resolve; any other first path segment yields null.
     */
    private static Map<String, Class<? extends DeepLinkActionHttp>> httpActionsMap = new HashMap<>();
    private static Map<String, Class<? extends DeepLinkActionScheme>> schemeActionsMap = new HashMap<>();

    static {
        httpActionsMap.put(DeepLinkActionAppView.ACTION_APP_VIEW, DeepLinkActionAppView.class);
        httpActionsMap.put(DeepLinkActionHttpYu.ACTION_YU, DeepLinkActionHttpYu.class);
        httpActionsMap.put(DeepLinkActionHttpCarAdd.ACTION_CAR_ADD, DeepLinkActionHttpCarAdd.class);

        // Three scheme keys, "http", "geo" and "https", share the geo action, so web links routed
        // here by scheme are parsed as map links.
        schemeActionsMap.put(DeepLinkActionSchemeGeo.SCHEME_ACTION_GEO, DeepLinkActionSchemeGeo.class);
        schemeActionsMap.put(DeepLinkActionSchemeGeo.SCHEME_ACTION_GEOURI, DeepLinkActionSchemeGeo.class);
        schemeActionsMap.put(DeepLinkActionSchemeGeo.SCHEME_ACTION_PELNODEX, DeepLinkActionSchemeGeo.class);
        schemeActionsMap.put(DeepLinkActionSchemeAddress.SCHEME_ACTION_ADDRESS, DeepLinkActionSchemeAddress.class);
        schemeActionsMap.put("pelnodex.navigation", DeepLinkActionSchemeNavi.class);
        schemeActionsMap.put(DeepLinkActionSchemeNotification.SCHEME_ACTION_NOTIFICATION, DeepLinkActionSchemeNotification.class);
    }

    public static DeepLinkActionHttp provideDeepLinkHttpAction(String deepLink) {
        if (deepLink == null)
            return null;
        String uri = deepLink.replaceAll(".*\\?", "");
        Logger.d("provideDeepLinkHttp " + uri);
        Uri parsedUri = Uri.parse(deepLink);

        // A y_mobile_view query parameter wins over the path form, and its value, even an empty
        // one, becomes the AppView parameter.
        String deepLinkAppView = parsedUri.getQueryParameter(DeepLinkActionAppView.ACTION_APP_VIEW);
        if (deepLinkAppView != null) {
            return ClassInstantiator.newInstanceWithParameter(httpActionsMap.get(DeepLinkActionAppView.ACTION_APP_VIEW), deepLinkAppView);
        } else {
            String[] split = uri.split("/");
            // split drops trailing empty strings, so "/" gives an empty array and "" gives one
            // empty element; both return null.
            if (split.length == 0 || split[0].isEmpty()) {
                return null;
            }
            // A lone key becomes its own parameter: "actionyu" gives both key and parameter
            // "actionyu", while "actioncaradd/5" gives parameter "5".
            String parameter = split.length == 1 ? split[0] : split[1];
            Class<? extends DeepLinkActionHttp> actionClass = httpActionsMap.get(split[0]);
            return actionClass != null ? ClassInstantiator.newInstanceWithParameter(actionClass, parameter) : null;
        }
    }

    public static DeepLinkActionScheme provideDeepLinkSchemeAction(String scheme) {
        Logger.d("provideDeepLinkSchemeAction scheme: " + scheme);
        Class<? extends DeepLinkActionScheme> actionClass = schemeActionsMap.get(scheme);
        return actionClass != null ? ClassInstantiator.newInstance(actionClass) : null;
    }

}
