/*
 * A one-method callback interface whose only member is onCancel.
 */
package x.c.e.b.activity

interface Callback2 {
    fun onCancel()
}
