/*
 * Describes the OBD service module by a short name, a title and the fully qualified class name of
 * its manager, all fixed strings.
 */
package x.c.e.b.connect

import app.action2.FeatureModule
import app.action.model.AlwaysAvailable

class ObdServiceAction: FeatureModule<AlwaysAvailable>() {
    override val shortName: String
        get() = "ObdService"
    override val managerClassName: String
        get() = "pl.lorletix.libraries.connect.obd.ObdService"
    override val title: String
        get() = "pelnodex connect obd service"
}
