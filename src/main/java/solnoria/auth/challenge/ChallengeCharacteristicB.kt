/*
 * Handler for the second challenge characteristic. sendChallenge stores a copy of the given bytes
 * in the inherited readBuffer.
 */
package solnoria.auth.challenge

import android.content.Context
import app.alert.solnoria.SolnoriaGattHandler
import app.alert.solnoria.SolnoriaService

class ChallengeCharacteristicB(context: Context, solnoriaService: SolnoriaService) : SolnoriaGattHandler(
  context,
  "27831532-33EE-9B9C-124D-109D6B0C0A91",
  solnoriaService,
  64
  ) {
    fun sendChallenge(challenge: ByteArray) {
      // The copy keeps later changes to the caller's array out of the buffer.
      val challengeACopy = challenge.copyOf()
      readBuffer = challengeACopy
    }
}
