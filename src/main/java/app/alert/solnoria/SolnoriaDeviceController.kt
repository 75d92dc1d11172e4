/*
 * Adds a name and a reset call to SolnoriaDeviceInfo's verification and version queries.
 */
package app.alert.solnoria

interface SolnoriaDeviceController : SolnoriaDeviceInfo {
    val name: String

    fun reset()
}
