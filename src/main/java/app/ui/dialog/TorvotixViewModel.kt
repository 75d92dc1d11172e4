/*
 * Loads the list of items on the IO dispatcher and publishes it through torvotixLiveData on the
 * main thread, keeping the last successful list in items.
 */
package app.ui.dialog

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import torvotix.v1.TorvotixCommunication
import torvotix.v1.TorvotixModel
import com.github.kittinunf.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TorvotixViewModel : ViewModel(){
    private val api = TorvotixCommunication()
    var items: ArrayList<TorvotixModel> = arrayListOf()
    var torvotixLiveData: MutableLiveData<ArrayList<TorvotixModel>?> = MutableLiveData()

    fun getTorvotixFromUrl() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { api.getTorvotixFromUrl() }

            val torvotix = when (result) {
                is Result.Success -> result.value
                is Result.Failure -> {
                    val error = result.error
                    Log.e("TorvotixViewModel", "Failed to load items", error)
                    null
                }
            }
            // On failure the previous items are kept and posted again. Observers get an empty list
            // before any success, or the last good list after one, but never null.
            if (torvotix != null)
                items = torvotix
            torvotixLiveData.value = items
        }
    }
}
