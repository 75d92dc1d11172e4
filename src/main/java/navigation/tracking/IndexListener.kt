/*
 * Single-method callback delivering an integer index, usable as a lambda.
 */
package navigation.tracking

fun interface IndexListener {
    fun onIndexChanged(index: Int)
}
