/*
 * Handler for the standard Serial Number String characteristic (0x2A25), with no added behaviour.
 */
package solnoria.deviceinfo.characteristic

import android.content.Context
import app.alert.solnoria.SolnoriaGattHandler
import app.alert.solnoria.SolnoriaService

class SerialNumberCharacteristic(context: Context, solnoriaService:SolnoriaService) : SolnoriaGattHandler(context, "00002A25-0000-1000-8000-00805F9B34FB", solnoriaService, 1)
