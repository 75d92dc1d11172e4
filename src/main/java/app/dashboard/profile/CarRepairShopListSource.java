/*
 * Contract for any object that can hand out a list of repair shop models.
 */
package app.dashboard.profile;

import java.util.List;

import pl.lorletix.libraries.network.model.dashboard.CarRepairShopModel;

public interface CarRepairShopListSource {
    List<CarRepairShopModel> getCarRepairShops();
}
