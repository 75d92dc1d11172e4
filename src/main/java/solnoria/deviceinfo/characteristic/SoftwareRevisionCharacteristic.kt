/*
 * Handler for the standard Software Revision String characteristic (0x2A28), with no added
 * behaviour.
 */
package solnoria.deviceinfo.characteristic

import android.content.Context
import app.alert.solnoria.SolnoriaGattHandler
import app.alert.solnoria.SolnoriaService

class SoftwareRevisionCharacteristic(context: Context, solnoriaService:SolnoriaService) : SolnoriaGattHandler(context, "00002a28-0000-1000-8000-00805f9b34fb", solnoriaService, 1)
