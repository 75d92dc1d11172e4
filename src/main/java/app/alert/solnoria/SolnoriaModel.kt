/*
 * Links each model variant to the string resource id of its display name.
 */
package app.alert.solnoria

import pl.lorletix.pelnodex.alert.R

enum class SolnoriaModel(val resourceStringIdentifier: Int) {
    Unknown(R.string.unknown),
    SolnoriaOnePlus(R.string.pelnodex_alert),
    SolnoriaOnePlusDfu(R.string.solnoria_one_plus_dfu)
}
