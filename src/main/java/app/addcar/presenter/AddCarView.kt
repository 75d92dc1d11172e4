/*
 * Describes a screen that hosts the add-car flow, showing progress and fragments and exposing its
 * presenter API and car type.
 */
package app.addcar.presenter

import app.feature.addcar.CarType
import pl.lorletix.features.addcar.view.CarControllerFragment

interface AddCarView {
    fun showProgress(show: Boolean)
    val isOwnerScreen: Boolean
    fun showFragment(fragment: CarControllerFragment)
    fun openVehicle(vehicleId: Long)
    fun getPresenterApi(): AddCarContract.AddCarPresenterApi
    fun getAddCarType(): CarType
}
