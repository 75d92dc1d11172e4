/*
 * Contract for any object that can hand out a single repair shop model.
 */
package app.dashboard.profile;

import pl.lorletix.libraries.network.model.dashboard.CarRepairShopModel;

public interface CarRepairShopSource {
    CarRepairShopModel getCarRepairShop();
}
