package app.poi.adjust;

import pl.lorletix.libraries.events.model.ILocation;
import pl.lorletix.libraries.events.model.PelnodexLocation;

import app.events2.Poi;
import app.poi2.HighwayPoiData;
import app.poi2.SectionPoiData;
import app.util4.GeoMath;

/**
 * Klasa dostosowująca dane poi, np. odległość, namiar do bieżącego położenia.
 */
public class LocationPoiAdjuster implements PoiApplier {
    private ILocation location;

    @Override
    public void applyToPoi(Poi poi) {
        // Until the first location arrives, POIs are left unchanged.
        if (location != null) {
            if (poi instanceof SectionPoiData) {
                SectionPoiData sectionPoi = (SectionPoiData) poi;
                float disBegin = location.distanceInMeters(sectionPoi.getBeginPosition());// in meters
                float disEnds = location.distanceInMeters(sectionPoi.getEndPosition());// in meters
                // Distances are truncated to whole meters, so 12.9 becomes 12.
                int disB = (int) disBegin;
                sectionPoi.setDistanceToStart(disB);
                int disE = (int) disEnds;
                sectionPoi.setDistanceToEnd(disE);
                int bearingstart = GeoMath.relativeBearingILocations(location, sectionPoi.getBeginPosition());
                int bearingEnds = GeoMath.relativeBearingILocations(location, sectionPoi.getEndPosition());
                // The bearing to the start goes to startBearing and the bearing to the end goes to
                // bearing.
                sectionPoi.setStartBearing(bearingstart);
                sectionPoi.setBearing(bearingEnds);
                // The start is used only when it is nearer and its relative bearing lies outside
                // 90..270, e.g. 300 or 45. Exactly 90 or 270 falls to the end point.
                if (disBegin < disEnds && (bearingstart > 270 || bearingstart < 90)) {
                    sectionPoi.setDistance(disB);
                    sectionPoi.setCourse(bearingstart);
                } else {
                    sectionPoi.setDistance(disE);
                    sectionPoi.setCourse(bearingEnds);
                }

            } else if (poi instanceof HighwayPoiData) {
                // dla POI autostrady nic nie jest przeliczane
            } else {
                float distance = location.distanceInMeters(poi.getLocation());// in meters
                float bearing = GeoMath.relativeBearingILocations(location, poi.getLocation());
                poi.setDistance((int) distance);
                poi.setCourse((int) bearing);
            }

        }
    }

    /**
     * Stores the location as given. onNewLocation wraps it in a new PelnodexLocation instead.
     */
    public void setLocation(ILocation location) {
        this.location = location;
    }

    @Override
    public void onNewLocation(ILocation ILocation) {
        this.location = new PelnodexLocation(ILocation);
    }
}
