/*
 * Sets up the A4_STALEXPORT highway entry for HighwayParser. The name, message and logo fields get
 * resource ids, the info fields get literal phone strings with markup, and the url is set. The
 * constructor finishes by parsing the asset named in file, and getFile returns that path.
 */
package pl.lorletix.libraries.poi.highway.polygons;

import app.highway.model.HighwayParser;
import app.highway.model.HighwayType;

import pl.lorletix.libraries.poi.R;

public class A4Stalexport extends HighwayParser {

    private static final String file = "highways/a4_stalexport.json";

    public static final String NAME = "A4Stalexport";

    public A4Stalexport() {
        super();
        this.name = R.string.a4_stalexport_name;
        this.type = HighwayType.A4_STALEXPORT;
        // The resource names here are spelled staleexport, unlike a4_stalexport_name above, and
        // must match the R entries as written.
        this.messageIn = R.string.a4_staleexport_message_in;
        this.infoIn = "<b>+48 32 7627555</b>";
        this.messageOut = R.string.a4_staleexport_message_out;
        this.infoOut = R.string.we_welcome_again;
        this.messageJam = R.string.you_are_on_kilometer_value;
        this.infoJam = "+48 327 627 333";
        this.url = "http://www.autostrada-a4.pl/driver";
        this.logoReseource = R.drawable.highway_logo_a4;
        this.logoEmergencyResource = R.drawable.highway_sam;
        parseJSON(file);
    }

    @Override
    public String getFile()
    {
        return file;
    }
}
