/*
 * Keeps one recognition provider per mode in an enum map and forwards start, stop, state and error
 * queries to the mode that was started last. startRecognizer records the mode as current before
 * starting its provider. stopRecognizer clears the current mode only when the stopped mode is the
 * current one, so getState and getErrorType follow the most recently started provider.
 */
package app.speech.control;

import java.util.EnumMap;
import java.util.Map;

import app.drive.session.RecognitionMode;
import app.speech.control.provider.ErrorType;
import app.speech.control.provider.RecognitionProvider;

public class SpeechController {

  /**
   * Keyed by each provider's own mode, so registering a second provider for the same mode replaces
   * the first.
   */
  private EnumMap<RecognitionMode, app.speech.control.provider.RecognitionProvider> recognizers = new EnumMap<>(RecognitionMode.class);

  private app.speech.control.provider.RecognitionProvider getRecognizer(RecognitionMode type) {
    return recognizers.get(type);
  }

  public void register(final app.speech.control.provider.RecognitionProvider recognizer) {
    recognizers.put(recognizer.getMode(), recognizer);
  }

  public void clear() {
    recognizers.clear();
  }

  public void unregister(RecognitionMode type) {
    recognizers.remove(type);
  }


  private RecognitionMode currentType;

  public RecognitionMode getCurrentType() {
    return currentType;
  }

  public ErrorType getErrorType() {
    return getRecognizer(getCurrentType()).getError();
  }

  /**
   * Returns null when no mode is current or no provider is registered for the current mode.
   */
  public app.speech.control.provider.RecognitionProvider.ProviderState getState() {
    app.speech.control.provider.RecognitionProvider recognizer = getRecognizer(getCurrentType());
    if (recognizer != null) {
      return recognizer.getState();
    } else {
      return null;
    }
  }

  /**
   * Releases every registered provider but leaves them in the map; clear is what removes them.
   */
  public void destroyAll() {
    for (Map.Entry<RecognitionMode, app.speech.control.provider.RecognitionProvider> entry : recognizers.entrySet()) {
      app.speech.control.provider.RecognitionProvider recognizer = entry.getValue();
      recognizer.release();
    }
  }

  public void startRecognizer(RecognitionMode type) {
    this.currentType = type;
    getRecognizer(type).start();
  }


  public void stopCurrent() {
    RecognitionMode type = currentType;
    if (type != null) {
      stopRecognizer(type);
    }
  }

  public void stopRecognizer(RecognitionMode type) {
    getRecognizer(type).stop();
    // Stopping a mode other than the current one leaves currentType unchanged.
    if (currentType == type) currentType = null;
  }

}
