package lib.core.mobile.client.main.features.dashboard.host

/**
 * The insurance screen that hosts the offer and policy tabs; a tab selects another one through it.
 */
interface InsuranceHostFragment {
    fun selectTab(index: Int)
}
