/*
 * Lets a screen show or hide a progress indicator.
 */
package app.sell.fresh

interface ProgressView {
    fun showProgress(show: Boolean)
}
