/*
 * Contract for turning a batch of locations, together with drive-style data and POI reports, into
 * an upload request and sending it, using a replaceable distance filter.
 */
package app.gps.samples;

import java.util.List;

import pl.lorletix.libraries.events.model.ILocation;

import app.message.LocationUploadRequest;
import app.poi.model.PoiCheckPoints;
import bravanix.BravaNix;

public interface SamplesSender {
    void sendSamples(List<ILocation> list, DriveStyleModel driveStyleModel, List<PoiCheckPoints> dropletList);

    void setDistanceFilter(BravaNix bravaNix);

    LocationUploadRequest createRequest(List<ILocation> list, DriveStyleModel driveStyleModel, List<PoiCheckPoints> dropletList);
}
