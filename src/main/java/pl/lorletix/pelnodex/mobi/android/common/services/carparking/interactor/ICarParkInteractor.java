/*
 * The single entry point the presenter uses to request current zone data.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.carparking.interactor;

public interface ICarParkInteractor {

    void fetchData();
}
