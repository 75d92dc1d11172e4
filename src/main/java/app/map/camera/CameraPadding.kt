/*
 * Contract for storing, reading, refreshing and resetting camera padding values.
 */
package app.map.camera

interface CameraPadding {

	fun reset()
	
	fun getPaddings(): DoubleArray

	fun refresh()

	fun setPaddings(top: Int, bottom: Int, left: Int, right: Int)
}
