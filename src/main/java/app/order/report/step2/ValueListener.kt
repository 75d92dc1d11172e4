/*
 * Callback for a changed integer value, where null is an allowed value.
 */
package app.order.report.step2

interface ValueListener {

    fun onValueChanged(value: Int?)

}
