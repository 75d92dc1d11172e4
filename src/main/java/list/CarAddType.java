/*
 * Three serializable constants plus one fixed string, EXTRA_BUNDLE.
 */
package list;

import java.io.Serializable;

public enum  CarAddType implements Serializable {
    CAR_ADD,
    OC,
    YU;

    public static final String EXTRA_BUNDLE = "pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.CarAddType";
}
