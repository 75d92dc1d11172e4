/*
 * Wraps the challenge service and builds three characteristic handlers against it. Readiness needs
 * the service plus characteristics A and B.
 */
package solnoria.auth

import android.bluetooth.BluetoothGatt
import android.content.Context
import app.alert.solnoria.SolnoriaService
import solnoria.auth.challenge.ChallengeCharacteristicA
import solnoria.auth.challenge.ChallengeCharacteristicB
import solnoria.auth.challenge.ChallengeCharacteristicC

class ChallengeService(context: Context, bluetoothGatt:BluetoothGatt): SolnoriaService(context, "27831530-33ee-9b9c-124d-109d6b0c0a91", bluetoothGatt) {
  /**
   * The superclass constructor has already resolved service before these initializers run, so each
   * handler is built against a finished lookup.
   */
  val challengeA = ChallengeCharacteristicA(context, this)
  val challengeB = ChallengeCharacteristicB(context, this)
  val challengeC = ChallengeCharacteristicC(context, this)

    /**
     * Characteristic C is left out of this check, so the service can report ready while C is
     * absent.
     */
    override fun isReady(): Boolean {
      return hasService() && challengeA.hasCharacteristic() && challengeB.hasCharacteristic()
    }
}
