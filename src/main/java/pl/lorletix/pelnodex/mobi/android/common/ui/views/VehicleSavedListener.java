package pl.lorletix.pelnodex.mobi.android.common.ui.views;

/**
 * Told the id of a vehicle once it is saved.
 */
public interface VehicleSavedListener {

    void onVehicleSaved(long vehicleId);
}
