/*
 * Gives empty bodies to the ProviderListener callbacks it overrides and adds onStart, onFinish and
 * onCancel. Implementers therefore override only the events they need.
 */
package app.feedback.results

import app.drive.session.RecognitionMode
import app.speech.control.provider.ErrorType

interface ResultListener : ProviderListener {
    override fun onStarting(type: RecognitionMode?) {}
    override fun onStarted(type: RecognitionMode?) {}
    override fun onStopped(type: RecognitionMode?) {}
    override fun onFirstResult(type: RecognitionMode?) {}
    override fun onResults(type: RecognitionMode?, results: List<String>?) {}
    override fun onListening(type: RecognitionMode?) {}
    override fun onSpeechEnd(type: RecognitionMode?) {}
    override fun onError(type: RecognitionMode?, error: ErrorType?) {}
    fun onStart() {}
    fun onFinish(){}
    fun onCancel(){}
}
