package app.alert.solnoria

import n.c.b0

interface ChallengeResponder {
    /**
     * Takes the challenge bytes and returns a b0 of a byte-array pair.
     */
    fun respondToChallenge(
            challenge: ByteArray,
            appToPeripheralVerifiedObservable: b0<Boolean>
    ): b0<Pair<ByteArray, ByteArray>>
}
