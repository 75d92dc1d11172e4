package pl.lorletix.pelnodex.mobi.android.common.services.network.model.cuk;

import pl.lorletix.pelnodex.mobi.android.resources.AppResources.Drawables;

/**
 * value is the numeric code matched by valueOf. resource is a drawable id shown for it. Several
 * entries share one drawable.
 */
public enum CukInsurance {

    HDI_OC_Turbo(1, Drawables.cuk_hdi),

    HDI_OC(2, Drawables.cuk_hdi),

    YOU_CAN_DRIVE(3, Drawables.cuk_ycd),

    INTER_RISK_OC(4, Drawables.cuk_interrisk),

    HDI(5, Drawables.cuk_hdi),

    PROAMA_OGRANICZONY(6, Drawables.cuk_proama),

    UNIQA_OC(7, Drawables.cuk_uniqa),

    UNIQA_MAXI(8, Drawables.cuk_uniqa),

    HESTIA_7_OC(9, Drawables.cuk_ergohestia),

    COMPENSA_OC(10, Drawables.cuk_compensa),

    HESTIA_OC(11, Drawables.cuk_ergohestia),

    GENERALII_OC(12, Drawables.cuk_generali),

    LIBERTY_OC(13, Drawables.cuk_liberty),

    ALIANZ_OC(14, Drawables.cuk_alianz),

    HESTIA(15, Drawables.cuk_ergohestia),

    GOTHAER_OGRANICZONY(16, Drawables.cuk_gotaer),

    MTU_OC(17, Drawables.cuk_mtu),

    LINK4_OC(18, Drawables.cuk_link4),

    LIBERTY_OGRANICZONY(19, Drawables.cuk_liberty),

    GOTHAER_OC(20, Drawables.cuk_gotaer),

    YCD_OC(21, Drawables.cuk_ycd),

    GENERALI_STARE_OGRANICZONY(22, Drawables.cuk_generali),

    HESTIA_1_OC(23, Drawables.cuk_ergohestia),

    WARTA_OC(24, Drawables.cuk_warta),

    PROAMA_OC(25, Drawables.cuk_proama),

    OTHER(26, Drawables.cuk_cuk),

    /**
     * Fallback for unmatched codes. It shares its drawable with OTHER (26), so both look the same.
     */
    UNKNOWN(0, Drawables.cuk_cuk);

    private int value;
    private int resource;

    CukInsurance(int value, int resource) {
        this.value = value;
        this.resource = resource;
    }

    public int getValue() {
        return value;
    }

    public int getResource() {
        return resource;
    }

    /**
     * Returns UNKNOWN (0) for any code not listed, never null.
     */
    public static CukInsurance valueOf(int value) {
        for (CukInsurance offer: values()) {
            if (offer.getValue() == value) {
                return offer;
            }
        }
        return UNKNOWN;
    }
}
