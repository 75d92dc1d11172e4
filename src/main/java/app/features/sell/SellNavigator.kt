/*
 * Host activity contract for navigation, progress display and step indicators.
 */
package app.features.sell

interface SellNavigator {
	fun openFragment(fragment: BaseSellFragment)
	fun showProgress(show: Boolean)
	fun canGoBack(): Boolean
	fun setStepShown(stepNumber: Int, show: Boolean)
}
