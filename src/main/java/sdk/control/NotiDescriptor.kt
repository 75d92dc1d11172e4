package sdk.control

import app.action.model.AlwaysAvailable
import app.action2.ConfigurableFeature
import app.core.libraries.actions.util.isClassPresent

class NotiDescriptor: ConfigurableFeature<AlwaysAvailable>() {

    private val notiName = "NotiOne"
    private val notiDescription =  "feature do sterowania notione"
    /**
     * Order matters: the first class for which isClassPresent holds is used, so Google wins when
     * both are present.
     */
    private val controllerClassNames = listOf(
        "pl.lorletix.features.noti.google.GoogleNotiController", // priority
        "pl.lorletix.features.noti.huawei.HuaweiNotiController"   // priority
    )

    override val key = notiName
    override val label = notiDescription

    override val featureKeys get() = controllerClassNames

    /**
     * Throws NoSuchElementException when no listed class is present, and the chosen class must be
     * an object implementing ServiceControl.
     */
    val activeController: ServiceControl
        get() = featureKeys
        .first { isClassPresent(it) }
        .let { Class.forName(it).getDeclaredField("INSTANCE").get(null) as ServiceControl }
}
