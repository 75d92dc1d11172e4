package app.alert.solnoria

import io.reactivex.Observable

interface ChallengeResponder {
    /**
     * Takes the challenge bytes and returns a b0 of a byte-array pair.
     */
    fun respondToChallenge(
            challenge: ByteArray,
            appToPeripheralVerifiedObservable: Observable<Boolean>
    ): Observable<Pair<ByteArray, ByteArray>>
}
