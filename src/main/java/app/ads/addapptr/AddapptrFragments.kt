/*
 * Builds Addapptr ad fragments and fetches its config controllers by class name, so this code
 * compiles without the feature module. Fragments come from each class's public no-argument
 * constructor. Controllers come from a static INSTANCE field read with a null receiver, which is
 * how Kotlin exposes an object singleton. isAddapptrConfigPresent is the only method that catches
 * a missing class; every other method lets the reflection exception out.
 */
package app.ads.addapptr

import androidx.fragment.app.Fragment

// The ads feature module is optional, so its classes are resolved by name at runtime
object AddapptrFragments {

    /**
     * The fragment class names are built by string templates from these short names under the view
     * package.
     */
    private val smallFragmentName = "AdSmallFragment"
    private val largeFragmentName = "AdLargeFragment"
    private val smallFragmentClass = "pl.lorletix.features.addapptr.view.$smallFragmentName"
    private val largeFragmentClass = "pl.lorletix.features.addapptr.view.$largeFragmentName"
    private val adConfigControllerClass = "pl.lorletix.features.addapptr.config.AdConfigController"
    private val adRuntimeConfigControllerClass = "pl.lorletix.features.addapptr.config.AdRuntimeConfigController"

    /**
     * Throws, for example, ClassNotFoundException, NoSuchMethodException or ClassCastException if
     * the class is absent, has no public no-argument constructor, or is not a Fragment.
     */
    fun createLargeFragment(): Fragment = Class.forName(largeFragmentClass).getConstructor().newInstance() as Fragment

    /**
     * Returns the class without creating an instance; the cast is unchecked and does not verify
     * that the class is a Fragment subclass.
     */
    @Throws(ClassNotFoundException::class)
    fun getLargeFragmentClass(): Class<Fragment>? = Class.forName(largeFragmentClass) as Class<Fragment>?

    fun createSmallFragment(): Fragment = Class.forName(smallFragmentClass).getConstructor().newInstance() as Fragment

    @Throws(ClassNotFoundException::class)
    fun getSmallFragmentClass(): Class<Fragment>? = Class.forName(smallFragmentClass) as Class<Fragment>?

    fun getAdConfigController(): AdConfigController = Class.forName(adConfigControllerClass).getDeclaredField("INSTANCE").get(null) as AdConfigController

    /**
     * Uses the same INSTANCE lookup as getAdConfigController, here for the runtime allow switch.
     */
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchFieldException::class)
    fun getAdRuntimeConfigController(): AdRuntimeConfigController = Class.forName(adRuntimeConfigControllerClass).getDeclaredField("INSTANCE").get(null) as AdRuntimeConfigController

    /**
     * Only the config controller class is probed, so true does not prove that the fragment classes
     * exist.
     */
    fun isAddapptrConfigPresent(): Boolean {
        return try {
            // When the class is found, Class.forName also initialises it.
            Class.forName(adConfigControllerClass)
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }
}
