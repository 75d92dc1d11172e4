/*
 * Exposes a list of CarRepairShopModel; unlike its sibling interfaces here, it does not extend
 * Serializable.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard;

import java.util.List;
import pl.lorletix.libraries.network.model.dashboard.CarRepairShopModel;

public interface IRepairShopViewModel {

    List<CarRepairShopModel> getCarRepairShopModels();

}
