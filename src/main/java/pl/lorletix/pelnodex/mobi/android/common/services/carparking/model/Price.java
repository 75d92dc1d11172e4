/*
 * Value object for one price line of a zone, with a description and a value, both kept as display
 * strings.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.carparking.model;

import com.google.gson.annotations.SerializedName;

public class Price {

    /**
     * Gson reads these two fields from the short JSON keys d and v.
     */
    @SerializedName("d")
    private String priceDescription;
    @SerializedName("v")
    private String priceValue;

    public String getPriceDescription() {
        return priceDescription;
    }

    public String getPriceValue() {
        return priceValue;
    }

    @Override
    public String toString() {
        return "Price [priceDescription=" + priceDescription + ", priceValue=" + priceValue + "]";
    }
}
