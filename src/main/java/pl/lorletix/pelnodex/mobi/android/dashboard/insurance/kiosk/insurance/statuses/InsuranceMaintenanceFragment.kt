/*
 * Shows the kiosk maintenance layout and only inflates fragment_maintenance_kiosk, with no binding
 * and no click handling. Unlike the other status fragments here, it defines no newInstance factory
 * and sets no arguments.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.kiosk.insurance.statuses

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import insurance.kiosk.base.BaseKioskFragment

@Keep
class InsuranceMaintenanceFragment : BaseKioskFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_maintenance_kiosk, container, false)
}
