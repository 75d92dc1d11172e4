package app.sound.engine.tts

/**
 * Receives the result of each verifyTts run, so it can be called repeatedly.
 */
interface VerificationListener {
    /**
     * Called when verification completed. TTS can be used.
     */
    fun onVerificationCompleted()

    /**
     * Called when verification failed. TTS cannot be used.
     */
    fun onVerificationFailed(resultType: TtsResult?)
}
