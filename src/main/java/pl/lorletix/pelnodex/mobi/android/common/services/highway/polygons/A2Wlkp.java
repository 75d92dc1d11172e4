/*
 * Defines one highway by subclassing Highway. The constructor assigns fixed string resources,
 * contact text, a link and two drawables to inherited fields, then passes its JSON asset path to
 * parseJSON. getFile hands back the same path, and NAME holds the class name as a string.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.highway.polygons;

import pl.lorletix.pelnodex.mobi.android.resources.R;
import app.highway.model.Highway;
import app.highway.model.HighwayType;

public class A2Wlkp extends Highway {

    public static final String NAME = "A2Wlkp";
    private static final String file = "highways/a2_wlkp.json";

    public A2Wlkp() {
        name = R.string.a2_wlkp_name;
        type = HighwayType.A2_WLKP;
        messageIn = R.string.a2_wlkp_message_in;
        infoIn = "<b>+48 800 022 242</b>";
        messageOut = R.string.a2_wlkp_message_out;
        infoOut = R.string.we_welcome_again;
        messageJam = R.string.you_are_on_kilometer_value;
        infoJam = "+48 618 383 112";
        url = "http://m.autostrada-a2.pl/";
        logoReseource = R.drawable.highway_logo_a2;
        logoEmergencyResource = R.drawable.highway_aesa;
        // Called only after all the fields above are set.
        parseJSON(file);
    }

    @Override
    public String getFile() {
        return file;
    }
}
