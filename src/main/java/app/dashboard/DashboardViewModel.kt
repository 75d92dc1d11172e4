/*
 * On creation, loads suggested filters and the user's offer counts in viewModelScope. Each fetch
 * runs on the IO dispatcher, is turned from Result into Result2, and is reduced to a state enum
 * posted through LiveData after resuming on the main thread. Both states are set to PROGRESS
 * synchronously before their coroutine starts. A failure maps to the same EMPTY state as an empty
 * answer. For filters, the full Result2 is also published in filtersResult.
 */
package app.dashboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.kittinunf.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import offer.model.MotoCommunication
import offer.model.Result2
import offer.model.UserOffersCountModel
import pl.lorletix.features.jalmevio.model.SuggestedFilters

class DashboardViewModel : ViewModel() {

    private val repository = MotoCommunication()

    /**
     * Set only after filtersState, so filtersState observers run before this value changes.
     */
    val filtersResult = MutableLiveData<Result2<SuggestedFilters>>()

    enum class FiltersState {
        PROGRESS,
        HAS_FILTERS,
        EMPTY_FILTERS
    }

    enum class OffersState {
        PROGRESS,
        HAS_OFFERS,
        EMPTY_OFFERS
    }

    val offersState = MutableLiveData<OffersState>()
    val filtersState = MutableLiveData<FiltersState>()

    init {
        getSuggestedFilters()
        checkIfUserHasOffers()
    }

    private fun checkIfUserHasOffers() {
        offersState.value = OffersState.PROGRESS

        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { repository.getOfferCount() }
            val r: Result2<UserOffersCountModel> = when (result) {
                is Result.Success -> Result2.success(result.get())
                is Result.Failure -> Result2.failure(result.error)
            }

            if (r.isSuccess) {
                val o: UserOffersCountModel = r.value!!
                // Archived offers count too: 0 active and 3 archived still gives HAS_OFFERS.
                if (o.offersCount > 0 || o.offersArchiveCount > 0) {
                    offersState.value = OffersState.HAS_OFFERS
                } else {
                    offersState.value = OffersState.EMPTY_OFFERS
                }
            } else {
                offersState.value = OffersState.EMPTY_OFFERS
            }
        }
    }

    private fun getSuggestedFilters() {
        filtersState.value = FiltersState.PROGRESS

        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { repository.getSuggestedFilters() }
            val r: Result2<SuggestedFilters> = when (result) {
                is Result.Success -> Result2.success(result.get())
                is Result.Failure -> Result2.failure(result.error)
            }

            if (r.isSuccess) {
                val o: SuggestedFilters = r.value!!
                // An empty list and a failed request both give EMPTY_FILTERS.
                if (o.suggestedFilters.size > 0) {
                    filtersState.value = FiltersState.HAS_FILTERS
                } else {
                    filtersState.value = FiltersState.EMPTY_FILTERS
                }
            } else {
                filtersState.value = FiltersState.EMPTY_FILTERS
            }

            filtersResult.value = r
        }
    }
}
