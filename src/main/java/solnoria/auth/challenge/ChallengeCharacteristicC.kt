/*
 * Handler for the third challenge characteristic, adding nothing to the shared handler behaviour.
 */
package solnoria.auth.challenge

import android.content.Context
import app.alert.solnoria.SolnoriaGattHandler
import app.alert.solnoria.SolnoriaService

class ChallengeCharacteristicC(context: Context, solnoriaService: SolnoriaService) : SolnoriaGattHandler(
  context,
  "27831533-33EE-9B9C-124D-109D6B0C0A91",
  solnoriaService,
  1
) {

}
