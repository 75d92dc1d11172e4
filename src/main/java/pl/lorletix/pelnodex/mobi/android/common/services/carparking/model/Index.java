package pl.lorletix.pelnodex.mobi.android.common.services.carparking.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.lorletix.libraries.network.model.Coordinates;

/**
 * The parking index (index.json): the origin and the step of a mesh over the map, and the box of
 * each city with parking zones, whose files are named after it. getMapRegions lists the boxes that
 * reach into each mesh cell.
 */
public class Index extends JSONClass {

    private Coordinates origin;
    private Coordinates mesh;
    private List<CityBox> cities;
    private Map<ColRowRegion, List<CityBox>> mapRegions;

    public Index(String path) {
        super(path);
    }

    @Override
    protected <T extends JSONClass> void fromJSON(T o) {
        Index index = (Index) o;
        this.origin = index.origin;
        this.mesh = index.mesh;
        this.cities = index.cities;
        mapRegions = new HashMap<>();
        for (CityBox box : cities) {
            int firstCol = cell(Math.min(box.getSw().getLatitude(), box.getNe().getLatitude()), origin.getLatitude(), mesh.getLatitude());
            int lastCol = cell(Math.max(box.getSw().getLatitude(), box.getNe().getLatitude()), origin.getLatitude(), mesh.getLatitude());
            int firstRow = cell(Math.min(box.getSw().getLongitude(), box.getNe().getLongitude()), origin.getLongitude(), mesh.getLongitude());
            int lastRow = cell(Math.max(box.getSw().getLongitude(), box.getNe().getLongitude()), origin.getLongitude(), mesh.getLongitude());
            for (int col = firstCol; col <= lastCol; col++) {
                for (int row = firstRow; row <= lastRow; row++) {
                    ColRowRegion region = new ColRowRegion(col, row);
                    List<CityBox> boxes = mapRegions.get(region);
                    if (boxes == null) {
                        boxes = new ArrayList<>();
                        mapRegions.put(region, boxes);
                    }
                    boxes.add(box);
                }
            }
        }
    }

    /**
     * The cell index the way CarParkDetectionService computes it for a position.
     */
    private static int cell(double value, double origin, double step) {
        return (int) ((value - origin) / step);
    }

    public Coordinates getOrigin() {
        return origin;
    }

    public Coordinates getMesh() {
        return mesh;
    }

    public Map<ColRowRegion, List<CityBox>> getMapRegions() {
        return mapRegions;
    }
}
