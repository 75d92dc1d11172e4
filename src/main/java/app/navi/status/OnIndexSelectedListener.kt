/*
 * Callback taking a single integer index.
 */
package app.navi.status

interface OnIndexSelectedListener {

  fun onIndexSelected(index: Int)
}
