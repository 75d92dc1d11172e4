/*
 * Enumerates insurance products by numeric code and ties each one to a drawable logo resource, so
 * a code can be turned into an icon. Several products share one drawable, and both OTHER and
 * UNKNOWN use the generic cuk_cuk image. valueOf(int) resolves a code by scanning all constants.
 * It returns UNKNOWN, whose code is 0, when nothing matches.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.cuk;

import pl.lorletix.pelnodex.mobi.android.resources.R;

public enum CukInsurance {

    HDI_OC_Turbo(1, R.drawable.cuk_hdi),

    HDI_OC(2, R.drawable.cuk_hdi),

    YOU_CAN_DRIVE(3, R.drawable.cuk_ycd),

    INTER_RISK_OC(4, R.drawable.cuk_interrisk),

    HDI(5, R.drawable.cuk_hdi),

    PROAMA_OGRANICZONY(6, R.drawable.cuk_proama),

    UNIQA_OC(7, R.drawable.cuk_uniqa),

    UNIQA_MAXI(8, R.drawable.cuk_uniqa),

    HESTIA_7_OC(9, R.drawable.cuk_ergohestia),

    COMPENSA_OC(10, R.drawable.cuk_compensa),

    HESTIA_OC(11, R.drawable.cuk_ergohestia),

    GENERALII_OC(12, R.drawable.cuk_generali),

    LIBERTY_OC(13, R.drawable.cuk_liberty),

    ALIANZ_OC(14, R.drawable.cuk_alianz),

    HESTIA(15, R.drawable.cuk_ergohestia),

    GOTHAER_OGRANICZONY(16, R.drawable.cuk_gotaer),

    MTU_OC(17, R.drawable.cuk_mtu),

    LINK4_OC(18, R.drawable.cuk_link4),

    LIBERTY_OGRANICZONY(19, R.drawable.cuk_liberty),

    GOTHAER_OC(20, R.drawable.cuk_gotaer),

    YCD_OC(21, R.drawable.cuk_ycd),

    GENERALI_STARE_OGRANICZONY(22, R.drawable.cuk_generali),

    HESTIA_1_OC(23, R.drawable.cuk_ergohestia),

    WARTA_OC(24, R.drawable.cuk_warta),

    PROAMA_OC(25, R.drawable.cuk_proama),

    OTHER(26, R.drawable.cuk_cuk),

    UNKNOWN(0, R.drawable.cuk_cuk);

    /**
     * These fields are not final, but nothing in the enum reassigns them after construction.
     */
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
     * Example: valueOf(9) gives HESTIA_7_OC, whose getResource() is the ergohestia drawable.
     * valueOf(99) gives UNKNOWN, and so does valueOf(0).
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
