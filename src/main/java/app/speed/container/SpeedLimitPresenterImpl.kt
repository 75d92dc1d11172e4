/*
 * Turns speed, limit and country callbacks into view updates, keeping two flags: whether the
 * country counts as Poland and whether the remote speed-limit feature is on. initialize() starts
 * the interactor and reads the feature flag. Until it runs, enabled stays false and every limit
 * update is dropped.
 */
package app.speed.container

import app.action.model.FeatureConfig
import app.action.model.RemoteConfigRegistry
import app.country.CountryCode
import app.speed.container.SpeedLimitContract.SpeedLimitComponent
import app.speed.container.SpeedLimitContract.SpeedLimitPresenter
import app.speed.container.SpeedLimitContract.SpeedLimitView2
import pl.lorletix.pelnodex.mobi.android.core.R

class SpeedLimitPresenterImpl(private val view: SpeedLimitView2) : SpeedLimitPresenter,
    SpeedLimitComponent.SpeedChangeListener {

    private var inPoland = false
    private var enabled = false
    private val delegate = SpeedsContainerInteractorImpl(this)

    override fun onCountryChanged(country: CountryCode) {
        // NO_DATA counts as Poland, so an unknown country keeps the exceed colouring and lets the
        // add-limit dialog open.
        inPoland = when (country) {
            CountryCode.PL, CountryCode.NO_DATA -> true
            CountryCode.UK, CountryCode.OTHER -> false
        }
    }

    override fun updateSpeed(speed: Int, exceedValue: Int) {
        view.setSpeed(speed)
        if (!inPoland) { // TODO To jest kompletnie nie uniwersalne!
            view.setBackgroundColor(R.color.colorSurface)
        } else {
            // An exceedValue of 5 gives orange and 10 gives red. An exceedValue of 0 or less
            // leaves the surface colour.
            when {
                exceedValue in 1..9 -> view.setBackgroundColor(
                    R.color.orange_background
                )
                exceedValue > 9 -> view.setBackgroundColor(
                    R.color.red_background
                )
                else -> view.setBackgroundColor(R.color.colorSurface)
            }
        }
    }

    override fun isInPoland() = inPoland

    override fun onSpeedLimitChanged(speedLimit: Int, isInform: Boolean) {
        if (!enabled) {
            return
        }

        if (!inPoland && speedLimit == -666) {
            return
        }

        // The limit is dropped only when isInform and inPoland are both true. An inform limit
        // outside Poland, or a non-inform limit in Poland, is shown.
        if (isInform xor inPoland) {
            view.setSpeedLimit(speedLimit)
        } else {
            if (!inPoland) {
                view.setSpeedLimit(speedLimit)
            }
        }
    }

    override fun initialize() {
        delegate.initialize()
        // When the feature is disabled, the sign is cleared with -1, which also shows the add
        // icon.
        enabled = RemoteConfigRegistry.getSelectedPrefs().getBoolean(FeatureConfig.SPEED_LIMIT_MAPBOX)
        if (!enabled) {
            view.setSpeedLimit(-1)
        }
    }

    override fun uninitialize() {
        delegate.uninitialize()
    }
}
