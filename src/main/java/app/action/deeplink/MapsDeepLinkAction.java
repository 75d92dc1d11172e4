/*
 * Turns an incoming map link into an Intent for the dashboard or launcher activity, then starts
 * it. share picks one of six patterns by a substring test on the link and reads groups 1 and 2 as
 * latitude and longitude. Non-zero coordinates go straight into LATITUDE/LONGITUDE extras, with
 * SHARE or SHARE_POI flags for navapp share links. When either value is zero or cannot be parsed,
 * the link is URL-decoded and cut down by string replaces to a place text. Coordinates are read
 * from that text if present; otherwise it goes in as ADDRESS. The intent is kept in the inherited
 * intent field and started by launch.
 */
package app.action.deeplink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.action.ShareIntentLauncher;
import app.action2.AppIntents;
import app.device.AppEnvironment;
import app.log2.AppLogger;

public class MapsDeepLinkAction extends ShareIntentLauncher {

    public static final String SCHEME_HTTP = "http";
    public static final String SCHEME_HTTPS = "https";

    public static final String SCHEME_GEO = "geo";

    private static final Pattern GEO_PATTERN = Pattern.compile("http://geo/([\\-0-9.]+),([\\-0-9.]+)(?:,([\\-0-9.]+))?(?:\\?(.*))?", Pattern.CASE_INSENSITIVE);
    /**
     * navapp /l/ links: latitude, longitude and an optional third path number. They get coordinate
     * extras only.
     */
    private static final Pattern LINK_LIVE_PATTERN = Pattern.compile("https://www.navapp.example/l/([\\-0-9.]+)/([\\-0-9.]+)(?:/([\\-0-9.]+))?", Pattern.CASE_INSENSITIVE);
    /**
     * navapp /s/ links, same shape as /l/. The "/s/" check further down adds SHARE=true for them.
     */
    private static final Pattern LINK_SHARE_PATTERN = Pattern.compile("https://www.navapp.example/s/([\\-0-9.]+)/([\\-0-9.]+)(?:/([\\-0-9.]+))?", Pattern.CASE_INSENSITIVE);
    /**
     * navapp /sp/ links need four segments. Groups 1 and 2 are coordinates, group 3 is parsed as a
     * long id, and group 4 (the rest) becomes the type text.
     */
    private static final Pattern LINK_SHARE_POINT_PATTERN = Pattern.compile("https://www.navapp.example/sp/([\\-0-9.]+)/([\\-0-9.]+)/([\\-0-9.]+)/(.*)", Pattern.CASE_INSENSITIVE);
    private static final Pattern GOOGLE_MAPS_PATTERN = Pattern.compile("(.*)google.(com|pl)/maps(.*)", Pattern.CASE_INSENSITIVE);
    /**
     * geo:LAT,LNG followed by the rest. For example, "geo:52.23,21.01?q=x" yields 52.23 and 21.01.
     */
    private static final Pattern GEO_URI_PATTERN = Pattern.compile("geo:([\\-0-9.]+),([\\-0-9.]+)(?:\\\\?(.*))", Pattern.CASE_INSENSITIVE);

    @Override
    public void share(Context activity, String link) {

        AppLogger.logDebug("DeepLink startAction");

        Matcher match = null;

        final Class<?> launcherActivityClass = AppIntents.INSTANCE.launcherActivityClass();
        // The dashboard is used when the app state is initialized, otherwise the launcher
        // activity.
        final Class<?> activityClass = AppEnvironment.getAppState().isInitialized() ?
                AppIntents.INSTANCE.provideDashboardClass() : launcherActivityClass;

        intent = new Intent(activity, activityClass);

        // Order matters: "geo/" is tested before "geo:", and google hosts before navapp paths. A
        // link with no marker is tried against the /sp/ pattern, so match is never null below.
        if (link.contains("geo/"))
            match = GEO_PATTERN.matcher(link);
        else if (link.contains("geo:"))
            match = GEO_URI_PATTERN.matcher(link);
        else if (link.contains("google.com/maps") || link.contains("google.pl/maps"))
            match = GOOGLE_MAPS_PATTERN.matcher(link);
        else if (link.contains("navapp.example/l/")) {
            match = LINK_LIVE_PATTERN.matcher(link);
        } else if (link.contains("navapp.example/s/")) {
            match = LINK_SHARE_PATTERN.matcher(link);
        } else {
            match = LINK_SHARE_POINT_PATTERN.matcher(link);
        }

        // If the chosen pattern does not match the whole link, no extras are added, but the
        // activity is still launched.
        if (match.matches()) {

            double lat = 0;
            double lng = 0;

            // If group 1 fails to parse, group 2 is never parsed, so both values stay 0.
            try {
                lat = Double.parseDouble(match.group(1));
                lng = Double.parseDouble(match.group(2));
            } catch (NumberFormatException e) {
                AppLogger.logException(e);
            }

            // An exact 0 on either axis also lands here. If the link has none of the text markers
            // below, no location extras are set.
            if (lat == 0 || lng == 0) {

                if (link.contains("?q=") || link.contains("daddr=") || link.contains("maps/place/")
                        || link.contains("maps/dir/") || link.contains("/maps/@")) {
                    String placeToQuery;
                    String result = link;
                    try {
                        // Decoding turns %xx escapes and '+' into text. If decoding throws, the
                        // raw link is kept.
                        result = URLDecoder.decode(link, "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    // Example: "geo:0,0?q=Main+St" decodes to "geo:0,0?q=Main St". Stripping the
                    // prefix leaves "Main St", which has no number pair and so becomes ADDRESS.
                    if (result.contains("geo:")) {
                        placeToQuery = result.replace("geo:0,0?q=", "").replaceAll("\n", " ");
                        result = placeToQuery;
                    } else if (result.contains("google.com/maps/") || result.contains("google.pl/maps/")) {

                        placeToQuery = result.replace("http://", "").replace("https://", "").replace("www.google.com/maps/place/", "").replace("www.google.pl/maps/place/", "").replace("www.google.com/maps/dir/", "").replace("www.google.pl/maps/dir/", "").replace("www.google.com/maps/@", "").replace("www.google.pl/maps/@", "").replace("&hl=pl", "").replaceAll("\n", " ");
                        String[] pathParts = placeToQuery.split("/");

                        // A single segment is kept whole. Two segments keep the first. Three or
                        // more keep the second, so "Name/@52.1,21.0,12z/data" gives
                        // "52.1,21.0,12z" once '@' is removed.
                        if (pathParts.length == 2) {
                            placeToQuery = pathParts[0].replaceAll("@", "");
                        } else if (pathParts.length >= 3) {
                            placeToQuery = pathParts[1].replaceAll("@", "");
                            String s[] = placeToQuery.split(",");
                            // More than two comma fields, as in "52.1,21.0,12z", are cut to the
                            // first two joined by ", ".
                            if (s.length > 2) {
                                placeToQuery = s[0] + ", " + s[1];
                            }

                        }


                        result = placeToQuery;
                    } else if (result.contains("maps.google.com/maps?daddr")) {
                        placeToQuery = result.replace("http://maps.google.com/maps?daddr=", "").replace("https://maps.google.com/maps?daddr=", "").replace("&hl=pl", "").replaceAll("\n", " ");
                        result = placeToQuery;
                    } else if (result.contains("maps.google.com/maps?dirflg=d&daddr=")) {
                        placeToQuery = result.replace("https://maps.google.com/maps?dirflg=d&daddr=", "").replace("&hl=pl", "").replaceAll("\n", " ");
                        result = placeToQuery;
                    } else if (result.contains("maps.google.com/maps")) {

                        try {
                            Uri uri = Uri.parse(result);

                            // For other maps.google.com/maps links, the q query parameter serves
                            // as both the search text and the address.
                            placeToQuery = uri.getQueryParameter("q");
                            result = uri.getQueryParameter("q");
                        } catch (Exception e) {
                            e.printStackTrace();
                            // On a parse error, share returns before launch, so nothing is
                            // started.
                            return;
                        }

                    } else {
                        placeToQuery = result.replace("geo/0,0?q=", "").replaceAll("\n", " ");
                        result = placeToQuery;
                        placeToQuery.replaceAll(" ", "");
                        // no coordinates are read from this form, the text is passed on as an address
                        placeToQuery = "".replaceAll("-", "");
                    }

                    // Finds the first "number,number" pair anywhere in the place text. For
                    // example, "52.1,21.0" gives 52.1 and 21.0.
                    final Pattern pattern = Pattern.compile(
                            "([\\-0-9.]+),([\\-0-9.]+)?", Pattern.CASE_INSENSITIVE);

                    final Matcher location = pattern.matcher(placeToQuery);
                    if (location.find()) {
                        try {
                            double latitude = Double.parseDouble(location.group(1));
                            double longitude = Double.parseDouble(location.group(2));
                            intent.putExtra("LATITUDE", latitude);
                            intent.putExtra("LONGITUDE", longitude);
                        } catch (Exception e) {
                            // If the pair cannot be parsed, the whole text is sent as ADDRESS
                            // instead.
                            intent.putExtra("ADDRESS", result);
                            e.printStackTrace();
                        }
                    } else {
                        intent.putExtra("ADDRESS", result);
                    }
                }
            } else {
                intent.putExtra("LATITUDE", lat).putExtra("LONGITUDE", lng);

                // These flags test the whole link, not which pattern matched.
                if (link.contains("/s/")) {
                    intent.putExtra("SHARE", true);
                } else if (link.contains("/sp/")) {
                    intent.putExtra("SHARE_POI", true);
                    // Long.parseLong needs a whole number in group 3. A value with '.' throws
                    // NumberFormatException here, and nothing catches it.
                    intent.putExtra("SHARE_POI_ID", Long.parseLong(match.group(3)));
                    intent.putExtra("SHARE_POI_TYPE", String.valueOf(match.group(4)));
                }
            }
        }


        // Starts the intent built above, whether or not any extras were added.
        launch(activity);

    }
}
