package connect.steps;

import app.connect.model.ObdConnectionEvent;
import app.connect.model.ObdConnectionEvent.ConnectionStep;

public class StepContract {

  public interface StepPresenter {

    void initialize();

    void connect();

    void disconnect();

    void onPause();

    void onResume();

    void onNext();

    void onBack();

    /**
     * Receives interactor results: which step comes next, and connection events while connecting.
     */
    interface StepPresenterListener {
      void onNextStepChosen(boolean vinPresent);

      void onEvent(ObdConnectionEvent event);
    }

  }

  public interface StepFragmentView {

    void showStatus(ConnectionStep status);

    void startBluetoothIntent();

    void showError();
  }
}
