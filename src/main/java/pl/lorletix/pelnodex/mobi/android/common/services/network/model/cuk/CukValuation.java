/*
 * One priced entry in a CukOffer valuation list: an insurance product, an integer price and a
 * hasCukInsurance flag. Gson maps each of them by field name, and the class is Serializable. The
 * two-argument constructor sets the product and the price but leaves the flag false.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.cuk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CukValuation implements Serializable {

    /**
     * Changing this value breaks deserialization of instances written before the change.
     */
    private static final long serialVersionUID = -8793517112810010679L;

    @Expose
    @SerializedName("cukInsurance")
    private CukInsurance cukInsurance;

    /**
     * Stays 0 unless a constructor, the setter or JSON supplies a value.
     */
    @Expose
    @SerializedName("valuationPrice")
    private int valuationPrice;

    @Expose
    @SerializedName("hasCukInsurance")
    private boolean hasCukInsurance;

    public CukValuation() {}

    public CukValuation(CukInsurance cukInsurance, int valuationPrice) {
        this.cukInsurance = cukInsurance;
        this.valuationPrice = valuationPrice;
    }

    public CukInsurance getCukInsurance() {
        return cukInsurance;
    }

    public int getValuationPrice() {
        return valuationPrice;
    }

    public void setCukInsurance(CukInsurance cukInsurance) {
        this.cukInsurance = cukInsurance;
    }

    public void setValuationPrice(int valuationPrice) {
        this.valuationPrice = valuationPrice;
    }

    public boolean isHasCukInsurance() {
        return hasCukInsurance;
    }

    public void setHasCukInsurance(boolean hasCukInsurance) {
        this.hasCukInsurance = hasCukInsurance;
    }
}
