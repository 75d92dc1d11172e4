/*
 * Handler for the standard Firmware Revision String characteristic (0x2A26), with no behaviour
 * beyond the shared handler.
 */
package solnoria.deviceinfo.characteristic

import android.content.Context
import app.alert.solnoria.SolnoriaGattHandler
import app.alert.solnoria.SolnoriaService

class FirmwareRevisionCharacteristic(context: Context, solnoriaService:SolnoriaService) : SolnoriaGattHandler(context, "00002A26-0000-1000-8000-00805f9b34fb", solnoriaService, 1) {

}
