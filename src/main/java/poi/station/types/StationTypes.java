/*
 * Holds station-type key strings, plus a marker annotation whose retention policy keeps it in
 * source code only.
 */
package poi.station.types;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class StationTypes {
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceMarker {

    }

    public static final String PETROL_STATION_KEY = "PETROL_STATION";
    public static final String PROFI_AUTO_SKLEP_KEY = "Profi_Auto_Sklep";

}
