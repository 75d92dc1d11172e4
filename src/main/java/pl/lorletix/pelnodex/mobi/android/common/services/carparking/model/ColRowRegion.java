package pl.lorletix.pelnodex.mobi.android.common.services.carparking.model;

/**
 * A cell of the index mesh: whole mesh steps from the index origin in latitude (col) and longitude
 * (row). Cells are map keys, so they compare by value.
 */
public class ColRowRegion {

    private final int col;
    private final int row;

    public ColRowRegion(int col, int row) {
        this.col = col;
        this.row = row;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ColRowRegion that = (ColRowRegion) o;
        return col == that.col && row == that.row;
    }

    @Override
    public int hashCode() {
        return 31 * col + row;
    }

    @Override
    public String toString() {
        return "ColRowRegion{" + col + ", " + row + '}';
    }
}
