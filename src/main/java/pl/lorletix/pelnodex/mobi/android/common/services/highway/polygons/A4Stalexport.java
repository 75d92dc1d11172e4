/*
 * Sets up one highway as a Highway subclass. The constructor stores fixed message and info
 * resources, contact strings, a link and two logo drawables in inherited fields, then calls
 * parseJSON on the asset path. getFile returns that path, and NAME spells out the class name.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.highway.polygons;

import pl.lorletix.pelnodex.mobi.android.resources.R;
import app.highway.model.Highway;
import app.highway.model.HighwayType;

public class A4Stalexport extends Highway {

    public static final String NAME = "A4Stalexport";
    private static final String file = "highways/a4_stalexport.json";

    public A4Stalexport() {
        name = R.string.a4_stalexport_name;
        type = HighwayType.A4_STALEXPORT;
        messageIn = R.string.a4_staleexport_message_in;
        infoIn = "<b>+48 32 7627555</b>";
        messageOut = R.string.a4_staleexport_message_out;
        infoOut = R.string.we_welcome_again;
        messageJam = R.string.you_are_on_kilometer_value;
        infoJam = "+48 327 627 333";
        url = "http://www.autostrada-a4.pl/driver";
        logoReseource = R.drawable.highway_logo_a4;
        logoEmergencyResource = R.drawable.highway_sam;
        // Comes after every inherited field has been given its value.
        parseJSON(file);
    }

    @Override
    public String getFile() {
        return file;
    }
}
