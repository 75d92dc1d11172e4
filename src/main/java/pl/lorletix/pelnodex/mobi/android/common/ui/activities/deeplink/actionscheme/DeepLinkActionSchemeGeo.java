/*
 * Turns a map or coordinate link into an intent for the main activity, or for LauncherActivity
 * before initialization. A substring test picks one of five patterns. When the pattern matches and
 * yields two non-zero numbers, they are sent as LATITUDE and LONGITUDE, with SHARE added for "/s/"
 * links. Zero or unparsable coordinates in links carrying "?q=" or "daddr=" fall back to decoding
 * and stripping the link, then sending a "number,number" pair or the remaining text as ADDRESS.
 * The activity is started in every case.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.deeplink.actionscheme;

import android.content.Context;
import android.content.Intent;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pl.lorletix.pelnodex.mobi.android.common.config.AppConfig;
import pl.lorletix.pelnodex.mobi.android.common.providers.PreferencesProvider;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.deeplink.DeepLinkActionScheme;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.launcher.LauncherActivity;
import pl.lorletix.pelnodex.mobi.android.common.utils.Logger;

public class DeepLinkActionSchemeGeo extends DeepLinkActionScheme {

    public static final String SCHEME_ACTION_GEO = "http";
    public static final String SCHEME_ACTION_GEOURI = "geo";
    public static final String SCHEME_ACTION_PELNODEX = "https";
    private static final Pattern GEO_URL_PATTERN =
            Pattern.compile("http://geo/([\\-0-9.]+),([\\-0-9.]+)(?:,([\\-0-9.]+))?(?:\\?(.*))?",
                    Pattern.CASE_INSENSITIVE);

    /**
     * Matches the host written here, then /l/ and two slash-separated numbers with an optional
     * third; groups 1 and 2 are read as coordinates.
     */
    private static final Pattern PELNODEX_URL_TOW_PATTERN =
            Pattern.compile("https://www.yanosik.pl/l/([\\-0-9.]+)/([\\-0-9.]+)(?:/([\\-0-9.]+))?",
                    Pattern.CASE_INSENSITIVE);

    private static final Pattern PELNODEX_URL_SHARE_PATTERN =
            Pattern.compile("https://www.yanosik.pl/s/([\\-0-9.]+)/([\\-0-9.]+)(?:/([\\-0-9.]+))?",
                    Pattern.CASE_INSENSITIVE);

    private static final Pattern PELNODEX_GOOGLE_URL_PATTERN =
            Pattern.compile("(.*)google.com/maps(.*)",
                    Pattern.CASE_INSENSITIVE);

    /**
     * The tail after the second number is an optional backslash plus anything, so
     * "geo:0,0?q=Main+St" matches with both groups equal to "0".
     */
    private static final Pattern GEOURI_URL_PATTERN =
            Pattern.compile("geo:([\\-0-9.]+),([\\-0-9.]+)(?:\\\\?(.*))",
                    Pattern.CASE_INSENSITIVE);

    @Override
    protected void startAction(Context context, String deepLink, boolean preventAdd) {
        Class<?> cls = LauncherActivity.class;
        if (PreferencesProvider.getAppState().isInitialized()) {
            cls = AppConfig.getMainActivityClass();
        }
        intent = new Intent(context, cls);

        Matcher matcher;

        // Order matters: a link containing "geo/" uses the geo-path pattern even if it also
        // mentions google.com/maps, and anything unrecognised is tried as a /s/ share link.
        if (deepLink.contains("geo/")) {
            matcher = GEO_URL_PATTERN.matcher(deepLink);
        } else if (deepLink.contains("geo:")) {
            matcher = GEOURI_URL_PATTERN.matcher(deepLink);
        } else if (deepLink.contains("google.com/maps")) {
            matcher = PELNODEX_GOOGLE_URL_PATTERN.matcher(deepLink);
        } else if (deepLink.contains("pelnodex.pl/l/")) {
            matcher = PELNODEX_URL_TOW_PATTERN.matcher(deepLink);
        } else {
            matcher = PELNODEX_URL_SHARE_PATTERN.matcher(deepLink);
        }


        // A link that does not match gets no extras, and the activity below opens with none.
        if (matcher.matches()) {
            double latitude = 0.0;
            double longitude = 0.0;
            try {
                latitude = Double.parseDouble(matcher.group(1));
                longitude = Double.parseDouble(matcher.group(2));
            } catch (NumberFormatException e) {
                Logger.e(e);
            }

            // A real coordinate of exactly 0 is handled the same way as a failed parse.
            if (latitude == 0.0 || longitude == 0.0) {
                // Without "?q=" or "daddr=", the zero case adds no extras.
                if (deepLink.contains("?q=") || deepLink.contains("daddr=")) {
                    try {
                        // Decoding turns "+" and percent escapes into characters, so
                        // "geo:0,0?q=Main+St" becomes "geo:0,0?q=Main St". The geo: branch then
                        // sends ADDRESS "Main St", because no number pair is found in it.
                        deepLink = URLDecoder.decode(deepLink, "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    String address;
                    String query;
                    if (deepLink.contains("geo:")) {
                        address = deepLink.replace("geo:0,0?q=", "");
                        address = address.replaceAll("\n", " ");
                        query = address;
                    } else if(deepLink.contains("google.com/maps/")){
                        address = deepLink.replace("http://www.google.com/maps/place/", "");
                        address = address.replace("https://www.google.com/maps/place/", "");
                        address = address.replace("&hl=pl", "");
                        address = address.replaceAll("\n", " ");
                        // The segment after the place name, minus '@', is cut to its first two
                        // comma-separated parts when it has more than two.
                        String[] split = address.split("/");
                        if (split.length > 1) {
                            address = split[1].replaceAll("@", "");
                            String[] node = address.split(",");
                            if (node.length > 2) {
                                address = node[0] + " , " + node[1];
                            }

                        }
                        query = address;
                    } else if (deepLink.contains("maps.google.com/maps?daddr")) {
                        address = deepLink.replace("http://maps.google.com/maps?daddr=", "");
                        address = address.replace("https://maps.google.com/maps?daddr=", "");
                        address = address.replace("&hl=pl", "");
                        address = address.replaceAll("\n", " ");
                        query = address;
                    } else if (deepLink.contains("maps.google.com/maps?dirflg=d&daddr=")) {
                        address = deepLink.replace("https://maps.google.com/maps?dirflg=d&daddr=", "");
                        address = deepLink.replace("https://maps.google.com/maps?dirflg=d&daddr=", "");
                        address = address.replace("&hl=pl", "");
                        address = address.replaceAll("\n", " ");
                        query = address;
                    } else {
                        // query is left empty here, so the pair search below finds nothing and the
                        // stripped text is sent as ADDRESS.
                        address = deepLink.replace("geo/0,0?q=", "");
                        address = address.replaceAll("\n", " ");
                        address.replaceAll(" ", "");
                        query = "".replaceAll("-", "");
                    }

                    // Group 2 is optional: for "12,x" group 2 is null, parseDouble throws, and the
                    // catch sends the address text instead of coordinates.
                    Pattern p = Pattern.compile("([\\-0-9.]+),([\\-0-9.]+)?", Pattern.CASE_INSENSITIVE);
                    Matcher m = p.matcher(query);
                    if (m.find()) {
                        try {
                            latitude = Double.parseDouble(m.group(1));
                            longitude = Double.parseDouble(m.group(2));
                            intent.putExtra(LATITUDE, latitude);
                            intent.putExtra(LONGITUDE, longitude);
                        } catch (Exception e) {
                            intent.putExtra(ADDRESS, address);
                            e.printStackTrace();
                        }
                    } else {
                        intent.putExtra(ADDRESS, address);
                    }
                }
            } else {
                intent.putExtra(LATITUDE, latitude);
                intent.putExtra(LONGITUDE, longitude);
                if(deepLink.contains("/s/")){
                    intent.putExtra(SHARE,true);
                }
            }
        }
        startActivity(context);
    }
}
