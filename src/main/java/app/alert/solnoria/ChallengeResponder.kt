package app.alert.solnoria

import io.reactivex.Observable

interface ChallengeResponder {
    /**
     * Takes the challenge bytes and returns an Observable of a byte-array pair.
     */
    fun respondToChallenge(
            challenge: ByteArray,
            appToPeripheralVerifiedObservable: Observable<Boolean>
    ): Observable<Pair<ByteArray, ByteArray>>
}
