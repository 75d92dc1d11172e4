/*
 * Contract for any source that supplies one car repair shop model; unlike its siblings, it is not
 * Serializable.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard;
import pl.lorletix.libraries.network.model.dashboard.CarRepairShopModel;

public interface ICarRepairShopDetailsModel {
    CarRepairShopModel getCarRepairShopModel();
}
