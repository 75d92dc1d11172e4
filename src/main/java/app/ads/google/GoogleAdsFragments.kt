/*
 * Resolves the Google ad fragments and config controller by fully qualified class name at runtime.
 * Fragments are created through their no-argument constructors, and the controller is read from
 * its static INSTANCE field.
 */
package app.ads.google

import androidx.fragment.app.Fragment
import app.core.libraries.actions.util.isClassPresent

object GoogleAdsFragments {

    private val smallFragmentName = "SmallGoogleAdFragment"
    private val largeFragmentName = "LargeGoogleAdFragment"
    private val configControllerClass = "pl.lorletix.features.adgoogle.GoogleAdConfigController"
    private val smallFragmentClass = "pl.lorletix.features.adgoogle.view.$smallFragmentName"
    private val largeFragmentClass = "pl.lorletix.features.adgoogle.view.$largeFragmentName"

    fun createLargeFragment(): Fragment = Class.forName(largeFragmentClass).getConstructor().newInstance() as Fragment

    fun createSmallFragment(): Fragment = Class.forName(smallFragmentClass).getConstructor().newInstance() as Fragment

    /**
     * Throws if the class or its INSTANCE field is missing, so call isGoogleConfigPresent first.
     */
    fun getConfigController(): GoogleAdConfigController = Class.forName(configControllerClass).getDeclaredField("INSTANCE").get(null) as GoogleAdConfigController

    /**
     * Probes only the controller class, not the fragment classes.
     */
    fun isGoogleConfigPresent(): Boolean = isClassPresent(configControllerClass)

}
