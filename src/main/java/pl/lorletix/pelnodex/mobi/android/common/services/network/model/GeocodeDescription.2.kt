package pl.lorletix.pelnodex.mobi.android.common.services.network.model

import e.u.s

/**
 * Both coordinates go through s.T with the same lenght, default 9.
 */
fun Coordinates.toName(lenght: Int = 9) = s.T(this.latitude.toString(), lenght) + ", " + s.T(this.longitude.toString(), lenght)
