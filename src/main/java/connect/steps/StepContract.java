/*
 * Contracts for a step: the presenter's lifecycle and navigation calls, a listener for the
 * next-step choice and connection events, and the view's status, Bluetooth and error hooks.
 */
package connect.steps;

import app.connect.model.ConnectionState;
import app.connect.model.ConnectionState.ConnectionStep;

public class StepContract {

  public interface StepPresenter {

    void initialize();

    void connect();

    void disconnect();

    void onPause();

    void onResume();

    void onNext();

    void onBack();

    interface StepPresenterListener {
      void onNextStepChosen(boolean vinPresent);

      void onEvent(ConnectionState event);
    }

  }

  public interface StepFragmentView {

    void showStatus(ConnectionStep status);

    void startBluetoothIntent();

    void showError();
  }
}
