/*
 * Declares the three roles of the speed-limit screen: a view driven by the presenter, a presenter
 * the view queries, and listener callbacks through which speed, limit and country changes reach
 * the presenter.
 */
package app.speed.container

import android.os.Bundle
import app.country.CountryCode
import app.device.Initializable

interface SpeedLimitContract {

    interface SpeedLimitComponent : Initializable {

        /**
         * Implemented by SpeedLimitPresenterImpl.
         */
        interface SpeedChangeListener {
            fun updateSpeed(speed: Int, exceedValue: Int)
            fun onSpeedLimitChanged(speedLimit: Int, isInform: Boolean)
            fun onCountryChanged(country: CountryCode)
        }
    }

    interface SpeedLimitView2 : Initializable {
        fun setBackgroundColor(resId: Int)
        fun setSpeed(speed: Int)
        fun setSpeedLimit(limit: Int)
        fun onSaveInstanceState(outState: Bundle)
        fun restoreState(savedInstanceState: Bundle)
    }

    interface SpeedLimitPresenter : Initializable {
        fun isInPoland(): Boolean
    }
}
