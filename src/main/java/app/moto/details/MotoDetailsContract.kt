/*
 * Defines what a details screen host gives its helpers: fragment and lifecycle handles, the
 * favourites mediator and UI actions; the appear and hide hooks do nothing by default.
 */
package app.moto.details

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.favourite.dao.FavOffersMediator

interface MotoDetailsContract {

    val requiredActivity: FragmentActivity

    val childManager: FragmentManager

    fun showProgress(show: Boolean)

    val lifecycleOwner: LifecycleOwner

    fun openRegisterActivity(newUser: Boolean)

    fun onViewAppeared() {}

    fun onViewHidden() {}

    val adapter: FavOffersMediator

    fun closeView(resultCode: Int = 0)
}
