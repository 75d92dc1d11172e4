/*
 * Describes one highway as a Highway subclass. Its constructor fills the inherited message, info,
 * link and logo fields with fixed resource ids and strings, then calls parseJSON with its asset
 * path. getFile returns that same path, and NAME repeats the class name as a string.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.highway.polygons;

import pl.lorletix.pelnodex.mobi.android.resources.R;
import app.highway.model.Highway;
import app.highway.model.HighwayType;

public class A1AmberOne extends Highway {

    public static final String NAME = "A1AmberOne";
    private static final String file = "highways/a1_amberone.json";

    public A1AmberOne() {
        name = R.string.a1_amberone_name;
        type = HighwayType.A1_AMBERONE;
        messageIn = R.string.a1_amberone_message_in;
        infoIn = "<b>+48 58 530 66 89</b>";
        messageOut = R.string.a1_amberone_message_out;
        infoOut = R.string.we_welcome_again;
        messageJam = R.string.you_are_on_kilometer_value;
        infoJam = "+48 585 306 666";
        url = "http://autostradaa1.pl/";
        logoReseource = R.drawable.highway_logo_a1;
        logoEmergencyResource = R.drawable.highway_amberone;
        // Runs last, after every inherited field above has been assigned.
        parseJSON(file);
    }

    @Override
    public String getFile() {
        return file;
    }
}
