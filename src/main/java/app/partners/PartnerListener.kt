/*
 * Callback contract for a tapped partner item and for dataset changes that report emptiness.
 */
package app.partners

import pl.lorletix.features.dashboard_partners.MainFragment

interface PartnerListener {
    fun onClick(item: MainFragment.PartnerItem)
    fun onDatasetChanged(isEmpty: Boolean)
}
