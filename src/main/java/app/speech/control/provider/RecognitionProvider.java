/*
 * Base class for recognition engines. start and stop are final: each clears the last error and
 * calls the engine hooks, passing isActive so the subclass knows whether its engine exists yet.
 * The report methods set the state and forward it to the listener, which must be set before any
 * report call.
 */
package app.speech.control.provider;

import java.util.List;

import app.backup.model2.Sensitivity;
import app.drive.session.RecognitionMode;
import app.feedback.results.ProviderListener;

public abstract class RecognitionProvider {

  /**
   * Set by the subclass's createMode during field initialisation, before the subclass constructor
   * body runs, so createMode must not read subclass fields.
   */
  public final RecognitionMode mode = createMode();

  private ProviderListener listener;

  public enum ProviderState {STARTED, STARTING, STOPPED, ERROR}

  private ProviderState state = ProviderState.STOPPED;

  private ErrorType error;


  private void setState(ProviderState state) {
    this.state = state;
  }

  public ErrorType getError() {
    return error;
  }

  public RecognitionMode getMode() {return mode;}

  public ProviderState getState() {return state;}

  /**
   * ERROR is set before the listener is notified. A later report overwrites the state, but the
   * error stays until the next start or stop.
   */
  public void reportError(ErrorType error) {
    this.error = error;
    setState(ProviderState.ERROR);
    listener.onError(mode, error);
  }
  public void reportStarted() {
    setState(ProviderState.STARTED);
    listener.onStarted(mode);
  }

  public void reportStarting() {
    setState(ProviderState.STARTING);
    listener.onStarting(mode);
  }
  public void reportStopped() {
    setState(ProviderState.STOPPED);
    listener.onStopped(mode);
  }
  public void reportResults(List<String> results) {
    listener.onResults(mode, results);
  }

  public void setListener(ProviderListener listener) {
    this.listener = listener;
  }

  /**
   * prepareEngine runs only while the engine is inactive. startEngine then learns whether
   * preparation made the engine ready at once; an asynchronous setup still passes false.
   */
  public final void start() {
    error = null;
    if (!isActive()) prepareEngine();
    startEngine(isActive());
  }

  public final void stop() {
    error = null;
    stopEngine(isActive());
  }

  public abstract RecognitionMode createMode();

  public void prepareEngine() {
  }

  public abstract void startEngine(boolean ready);

  public abstract void stopEngine(boolean ready);

  public abstract boolean isActive();

  public abstract void release();

  public abstract void setThreshold(Sensitivity threshold);
}
