/*
 * FeatureModule typed with AlwaysAvailable that names a DVR manager class by its fully qualified
 * name, with a constant short name and title.
 */
package x.c.e.b.dvr

import app.action.model.AlwaysAvailable
import app.action2.FeatureModule

class DvrServiceConfig : FeatureModule<AlwaysAvailable>()  {
    override val shortName: String get() {
        return "DvrService"
    }

    override val managerClassName: String get() {
        return "pl.lorletix.dvr_camerax.DvrPanelXViewManager"
    }

    override val title: String
        get() = "pelnodex dvr service"
}
