/*
 * Its constructor sets only the type, F_B, and does not call parseJSON; getFile still returns the
 * signboards asset path.
 */
package pl.lorletix.libraries.poi.highway.polygons;

import app.highway.model.HighwayParser;
import app.highway.model.HighwayType;

public class FB extends HighwayParser {

    private static final String file = "highways/fb_signboards.json";

    public static final String NAME = "FB";

    public FB() {
        super();
        this.type = HighwayType.F_B;
    }

    @Override
    public String getFile()
    {
        return file;
    }
}
