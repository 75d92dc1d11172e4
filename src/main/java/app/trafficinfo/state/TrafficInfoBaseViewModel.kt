/*
 * Declares a view model type with no state or behaviour of its own.
 */
package app.trafficinfo.state

import androidx.lifecycle.ViewModel

class TrafficInfoBaseViewModel : ViewModel() {
}
