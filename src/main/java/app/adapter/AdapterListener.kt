/*
 * Callbacks an adapter uses to report dataset emptiness and clicked positions.
 */
package app.adapter

interface AdapterListener {
    fun onDatasetChanged(isEmpty: Boolean)
    fun onClick(position: Int)
}
