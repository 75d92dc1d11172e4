/*
 * Declares the ProxiCloud feature by key, label and controller class name, and obtains that
 * controller by reflection as a ServiceController.
 */
package x.c.e.b.proxicloud

import app.action2.BaseStringListHolder
import app.action.model.AlwaysAvailable
import app.core.libraries.actions.util.isClassPresent

class ProxiCloudFeature: BaseStringListHolder<AlwaysAvailable>() {

    override val key = "ProxiCloud"
    override val label = "feature do sterowania ProxiCloud"

    override val featureKeys = listOf("pl.lorletix.features.proxicloud.ProxiCloudController")

    /**
     * Takes the first name in featureKeys that isClassPresent accepts, reads its static INSTANCE
     * field and casts it. With no match, first throws NoSuchElementException.
     */
    fun getController(): ServiceController {
        return featureKeys.first(String::isClassPresent).let { clazz ->
            Class.forName(clazz).let { clazz ->
                clazz.getDeclaredField("INSTANCE").get(null)
            }
        }.let { obj ->
            (obj as ServiceController)
        }
    }
}
