/*
 * Deprecated static holder of server settings. SD_CARD_PATH is read from a string resource when
 * the class initializes, so App.getContext() must already return a context when anything, such as
 * SdCardConfig, first touches it.
 */
package app.config6;

import pl.lorletix.pelnodex.mobi.android.base.R;
import pl.lorletix.pelnodex.mobi.android.common.App;

@Deprecated
public class ServerConfig {
    public static final String SERVER_URL = "http://mobi.navapp.example:8080";
    public static final String SITE_URL = "http://navapp.example";
    public static final String PARKING_PATH = "/_app/other/parking/parking.json";
    public static final boolean PARKING_ENABLED = true;
    public static final String SD_CARD_PATH = App.getContext().getResources().getString(R.string.pelnodex_sd_path);
}
