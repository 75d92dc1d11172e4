/*
 * Runs forward and reverse geocoding off the main thread and posts each result, success or
 * failure, wrapped in an Outcome, to its own LiveData: query fills queryResults, reverseGeocode
 * fills reverseResults. Both launch in viewModelScope, so pending work is cancelled when the
 * ViewModel is cleared.
 */
package app.geocode

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.kittinunf.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GeocodeViewModel : ViewModel() {

    private val repository = GeocodeService()
    val queryResults = MutableLiveData<Outcome<ArrayList<Place>>>()
    val reverseResults = MutableLiveData<Outcome<ArrayList<Place>>>()

    fun query(string: String, longitude: Double? = null, latitude: Double? = null) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                repository.geocode(GeocodeQuery(string, 20, longitude, latitude))
            }
            // A Failure becomes an Outcome carrying its error instead of being thrown, so
            // observers must check isSuccess before reading value.
            val resultOutcome = when (result) {
                is Result.Success -> Outcome.success(result.get())
                is Result.Failure -> Outcome.failure(result.error)
            }
            // postValue is safe from any thread; when results arrive in quick succession,
            // observers may see only the latest.
            queryResults.postValue(resultOutcome)
        }
    }

    fun reverseGeocode(coordinates: Coordinates2) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // The service takes a list, so the single point is wrapped in a one-element list.
                repository.reverseGeocode(listOf(coordinates))
            }
            val resultOutcome = when (result) {
                is Result.Success -> Outcome.success(result.get())
                is Result.Failure -> Outcome.failure(result.error)
            }
            reverseResults.postValue(resultOutcome)
        }
    }
}
