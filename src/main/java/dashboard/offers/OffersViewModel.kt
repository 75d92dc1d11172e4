/*
 * Holds the chosen tab position across view recreation; null means none yet.
 */
package dashboard.offers

import androidx.lifecycle.ViewModel

class OffersViewModel : ViewModel() {
    var selectedTab: Int? = null
}
