/*
 * Configures the A2_WLKP highway entry. The constructor assigns resource ids for the name,
 * messages and logos, literal phone strings for infoIn and infoJam, and a web address. It then
 * hands the constant asset path to the inherited parseJSON, and getFile exposes the same path.
 */
package pl.lorletix.libraries.poi.highway.polygons;

import app.highway.model.HighwayParser;
import app.highway.model.HighwayType;

import pl.lorletix.libraries.poi.R;

public class A2Wlkp extends HighwayParser {

    private static final String file = "highways/a2_wlkp.json";

    public static final String NAME = "A2Wlkp";

    public A2Wlkp() {
        super();
        this.name = R.string.a2_wlkp_name;
        this.type = HighwayType.A2_WLKP;
        this.messageIn = R.string.a2_wlkp_message_in;
        // infoIn is a literal String carrying b markup, while the message fields beside it hold
        // resource ids.
        this.infoIn = "<b>+48 800 022 242</b>";
        this.messageOut = R.string.a2_wlkp_message_out;
        this.infoOut = R.string.we_welcome_again;
        this.messageJam = R.string.you_are_on_kilometer_value;
        this.infoJam = "+48 618 383 112";
        this.url = "http://m.autostrada-a2.pl/";
        this.logoReseource = R.drawable.highway_logo_a2;
        this.logoEmergencyResource = R.drawable.highway_aesa;
        parseJSON(file);
    }

    @Override
    public String getFile()
    {
        return file;
    }
}
