/*
 * Supplies navigation directions for the two profile edit screens, as argument-free actions
 * wrapping resource action IDs.
 */
package app.profile.navigation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.lorletix.features.profile.R

class ProfileNavigation private constructor() {

    companion object {

        fun toEditPasswordAction(): NavDirections = ActionOnlyNavDirections(R.id.moveToEditPasswordAction)

        fun toEditEmailAction(): NavDirections = ActionOnlyNavDirections(R.id.moveToEditEmailAction)
    }
}
