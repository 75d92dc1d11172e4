/*
 * Defines the HTH highway with the placehold_text resource in every text-id field, literal Polish
 * info strings, and 0 in both logo fields instead of drawable ids. It then hands its asset path to
 * parseJSON. Unlike the other polygon classes, it declares no NAME constant.
 */
package pl.lorletix.libraries.poi.highway.polygons;

import app.highway.model.HighwayParser;
import app.highway.model.HighwayType;

import pl.lorletix.libraries.poi.R;

public class Hth extends HighwayParser {

    private static final String file = "highways/hth.json";

    public Hth() {
        super();
        this.name = R.string.placehold_text;
        this.type = HighwayType.HTH;
        this.messageIn = R.string.placehold_text;
        this.infoIn = "Infolinia <b>+48 666 666 666</b>";
        this.messageOut = R.string.placehold_text;
        this.infoOut = R.string.placehold_text;
        this.messageJam = R.string.placehold_text;
        this.infoJam = "Potrzebujesz pomocy? Zadzwoń:<br><b>+48 61 666 66 66</b>";
        this.url = "http://navigator.example/";
        this.logoReseource = 0;
        this.logoEmergencyResource = 0;
        parseJSON(file);
    }

    @Override
    public String getFile()
    {
        return file;
    }
}
