/*
 * Holds a distance unit code in an instance: KM is 0 and MILE is 1. The nested Type annotation is
 * kept only in source.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MeasureType {
    public static final int KM = 0;
    public static final int MILE = 1;

    /**
     * The KM initializer is always replaced, because the only constructor assigns type. No range
     * check is made, so new MeasureType(7).get() returns 7.
     */
    private int type = KM;
    public MeasureType(int type) {
        this.type = type;
    }
    public int get() {
        return this.type;
    }
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {}
}
