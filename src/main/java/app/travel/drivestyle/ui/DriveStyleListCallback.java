/*
 * Interface through which a listener is told to show or hide progress and handed new measurement
 * and SytaVik lists.
 */
package app.travel.drivestyle.ui;

import java.util.ArrayList;
import java.util.List;

import app.proto.messages2.Messages3;
import app.sytavik.model.SytaVik;

public interface DriveStyleListCallback {
    void showProgress(boolean show);
    void onNewItems(List<Messages3.Measurement2> measurements, ArrayList<SytaVik> roadModels);
}
