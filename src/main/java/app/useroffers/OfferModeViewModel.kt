/*
 * Holds the selected offer mode as LiveData, set to PUBLISHED when the view model is created.
 */
package app.useroffers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class OfferModeViewModel : ViewModel() {
    val mode = MutableLiveData<OfferMode>()

    enum class OfferMode {
        PUBLISHED, ARCHIVE
    }

    init {
        mode.value = OfferMode.PUBLISHED
    }
}
