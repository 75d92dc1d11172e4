/*
 * Handler for the standard Model Number String characteristic (0x2A24), with no added behaviour.
 */
package solnoria.deviceinfo.characteristic

import android.content.Context
import app.alert.solnoria.SolnoriaGattHandler
import app.alert.solnoria.SolnoriaService

class ModelNumberCharacteristic(context: Context, solnoriaService:SolnoriaService) : SolnoriaGattHandler(context, "00002a24-0000-1000-8000-00805f9b34fb", solnoriaService, 1) {}
