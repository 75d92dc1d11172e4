/*
 * Declares an activity that reports -1 as its analytics id and defines a type extra key.
 */
package pl.lorletix.features.dashboard_trafficinfo.activity

import app.ui.widgets.BaseActivity

class RalleVikOnRouteDetailsActivity : BaseActivity() {

    override fun provideAnalyticsId(): Int {
        return -1
    }

    companion object {
        const val extraType = "EXTRA_TYPE"
    }
}
