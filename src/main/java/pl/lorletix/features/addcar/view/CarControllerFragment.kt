/*
 * Base fragment for the add-car flow: on first use it casts its host activity to the view and gets
 * the presenter from it, so neither may be read before the fragment is attached.
 */
package pl.lorletix.features.addcar.view

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import app.addcar.presenter.AddCarContract
import app.addcar.presenter.AddCarView as CarController

open class CarControllerFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId) {
    val controller: CarController by lazy { activity as CarController }
    val presenter: AddCarContract.AddCarPresenterApi by lazy { controller.getPresenterApi() }
}
