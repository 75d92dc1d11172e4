package app.feedback.results

import app.drive.session.RecognitionMode
import app.speech.control.provider.ErrorType

/**
 * What a recognition provider reports about its engine: state changes, partial progress, results and errors.
 */
interface ProviderListener {
    fun onStarting(type: RecognitionMode?)
    fun onStarted(type: RecognitionMode?)
    fun onStopped(type: RecognitionMode?)
    fun onFirstResult(type: RecognitionMode?)
    fun onResults(type: RecognitionMode?, results: List<String>?)
    fun onListening(type: RecognitionMode?)
    fun onSpeechEnd(type: RecognitionMode?)
    fun onError(type: RecognitionMode?, error: ErrorType?)
}
