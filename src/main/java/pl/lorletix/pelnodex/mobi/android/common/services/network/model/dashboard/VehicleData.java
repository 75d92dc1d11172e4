/*
 * Serializable pair of a float measurement and its ranking place, which no method here changes
 * after construction, compared and hashed by both values.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard;

import java.io.Serializable;

public class VehicleData implements Serializable {

    private static final long serialVersionUID = 5400577438208731795L;
    private float value;
    private int rankingPlace;

    public VehicleData(float val, int rank) {
        value = val;
        rankingPlace = rank;
    }

    public VehicleData() {
    }

    public float getValue() {
        return value;
    }

    public int getRankingPlace() {
        return rankingPlace;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        VehicleData that = (VehicleData) o;

        // Float.compare treats NaN as equal to itself and separates 0.0f from -0.0f, unlike ==.
        if (Float.compare(that.value, value) != 0) return false;
        if (rankingPlace != that.rankingPlace) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Both zeros hash to 0, since -0.0f != +0.0f is false; for example value 0 and rank 3 give
        // 31 * 0 + 3 = 3.
        int result = value != +0.0f ? Float.floatToIntBits(value) : 0;
        result = 31 * result + rankingPlace;
        return result;
    }
}
