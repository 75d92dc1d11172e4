/*
 * Describes one highway for the inherited HighwayParser. The constructor fills the name and
 * message fields with string resource ids, the info fields with literal phone text, and the logo
 * fields with drawable ids. It then passes its asset path to parseJSON, and getFile returns that
 * same path.
 */
package pl.lorletix.libraries.poi.highway.polygons;

import app.highway.model.HighwayParser;
import app.highway.model.HighwayType;

import pl.lorletix.libraries.poi.R;

public class A1AmberOne extends HighwayParser {

    private static final String file = "highways/a1_amberone.json";

    public static final String NAME = "A1AmberOne";

    public A1AmberOne() {
        super();
        this.name = R.string.a1_amberone_name;
        this.type = HighwayType.A1_AMBERONE;
        this.messageIn = R.string.a1_amberone_message_in;
        this.infoIn = "<b>+48 58 530 66 89</b>";
        this.messageOut = R.string.a1_amberone_message_out;
        this.infoOut = R.string.we_welcome_again;
        this.messageJam = R.string.you_are_on_kilometer_value;
        this.infoJam = "+48 585 306 666";
        this.url = "http://autostradaa1.pl/";
        this.logoReseource = R.drawable.highway_logo_a1;
        this.logoEmergencyResource = R.drawable.highway_amberone;
        // parseJSON runs last, after every field above has been assigned.
        parseJSON(file);
    }

    @Override
    public String getFile()
    {
        return file;
    }
}
