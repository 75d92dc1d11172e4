package pl.lorletix.pelnodex.mobi.android.common.services.highway.polygons;

import pl.lorletix.pelnodex.mobi.android.resources.AppResources.Drawables;
import pl.lorletix.pelnodex.mobi.android.resources.AppResources.StringRes;
import pl.lorletix.pelnodex.mobi.android.common.services.highway.Highway;
import pl.lorletix.pelnodex.mobi.android.common.services.highway.HighwayType;

/**
 * Highway whose geometry comes from the asset named by file; every text, contact and logo field is
 * set before parseJSON runs.
 */
public class A1AmberOne extends Highway {

    /**
     * Equals the simple class name.
     */
    public static final String NAME = "A1AmberOne";
    private static final String file = "highways/a1_amberone.json";

    public A1AmberOne() {
        name = StringRes.a1_amberone_name;
        type = HighwayType.A1_AMBERONE;
        messageIn = StringRes.a1_amberone_message_in;
        // infoIn holds inline HTML bold markup around the number; infoJam is plain text.
        infoIn = "<b>+48 58 530 66 89</b>";
        messageOut = StringRes.a1_amberone_message_out;
        infoOut = StringRes.we_welcome_again;
        messageJam = StringRes.you_are_on_kilometer_value;
        infoJam = "+48 585 306 666";
        url = "http://autostradaa1.pl/";
        logoReseource = Drawables.highway_logo_a1;
        logoEmergencyResource = Drawables.highway_amberone;
        // Runs last, with the same path that getFile returns.
        parseJSON(file);
    }

    @Override
    public String getFile() {
        return file;
    }
}
