/*
 * Keeps a counter whose every change goes through updateCount, which also publishes through
 * highCountState whether the count has reached 3. It also builds vehicle choices from the stored
 * user profile.
 */
package app.core.features.expenses.screens

import androidx.lifecycle.ViewModel
import app.config.build.UserAccountStore
import app.util2.StateLiveData
import pl.lorletix.features.expenses.screens.ExpensesRecordActivity

class ExpensesRecordViewModel : ViewModel() {

    val highCountState = StateLiveData(false)
    var count: Int = 0
        private set

    private fun updateCount(new: Int) {
        count = new
        // The flag is true from 3 upward. For example, incrementing from 2 to 3 publishes true,
        // and decrementing from 3 to 2 publishes false.
        highCountState.value = new >= 3
    }

    fun increment() {
        updateCount(count + 1)
    }

    fun decrement() {
        updateCount(count - 1)
    }

    /**
     * Takes the count the activity was started with.
     */
    internal fun setCountFromActivity(activity: ExpensesRecordActivity, count: Int) {
        updateCount(count)
    }

    fun getVehicleOptions(): List<Pair<Long, String>> {
        val userProfile = UserAccountStore.getUserProfile()
        // The primary vehicle comes first and is dropped when it is null. The other vehicles
        // follow, and a null list counts as empty.
        val vehicles = listOfNotNull(userProfile.vehicle) + (userProfile.otherVehicles ?: emptyList())

        // Each vehicle becomes its id paired with "brand model". A final entry with id -1 and a
        // fixed label is always appended, so the list is never empty.
        return vehicles.map { vehicle -> vehicle.vehicleId to "${vehicle.brand} ${vehicle.model}" } + (-1L to "Nieprzypisany")
    }

}
