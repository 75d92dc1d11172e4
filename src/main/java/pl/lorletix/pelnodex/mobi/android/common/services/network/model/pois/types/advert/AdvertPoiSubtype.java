/*
 * Holds the two string values an advert subtype can take, with a StringType annotation of SOURCE
 * retention that is not available at run time.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.types.advert;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Class with possible types of adverts
 */
public class AdvertPoiSubtype {

    public static final String ADVERT_TYPE_PETROL_STATION = "PETROL_STATION";
    public static final String ADVERT_TYPE_SHOP = "Profi_Auto_Sklep";

    @Retention(RetentionPolicy.SOURCE)
    public @interface StringType {
    }
}
