/*
 * Presenter for step three: initialize starts event listening and the OBD service, pause stops
 * listening, and resume stops the service. Each connection event updates the remembered state and
 * either navigates with a null tag on CONNECTED or shows the event's step.
 */
package connect.stepthree;

import android.content.Context;

import app.events.navigation.ConnectionResult2.ConnectionState;
import connect.steps.BasePresenter;
import connect.steps.StepContract.StepFragmentView;
import connect.steps.StepContract.StepPresenter.StepPresenterListener;
import connect.steps.StepListener;

public class StepThreePresenter extends BasePresenter implements StepPresenterListener {

  /**
   * Last seen state; null until the first event arrives.
   */
  private ConnectionState state;
  private StepFragmentView view;
  private StepThreeActions handler;

  public StepThreePresenter(Context context, StepFragmentView view, StepListener listener) {
    super(listener);
    this.view = view;
    handler = new StepThreeConnectionHandler(context, this);
  }

  @Override
  public void onEvent(app.connect.model.ConnectionState event) {
    // The check uses the previous state before it is overwritten: CONNECTING followed by FAIL
    // shows the error, and the FAIL event's step is still shown below.
    if (event.getState() == ConnectionState.FAIL && state == ConnectionState.CONNECTING) {
      view.showError();
    }
    state = event.getState();
    if (event.getState() == ConnectionState.CONNECTED) {
      listener.navigateTo(null);
    } else {
      view.showStatus(event.getStep());
    }
  }

  @Override
  public void initialize() {
    super.initialize();
    handler.startListening();
    handler.enable();
  }

  @Override
  public void onBack() {
    listener.onBack();
  }

  @Override
  public void onNext() {
    listener.navigateTo(null);
  }

  @Override
  public void onPause() {
    super.onPause();
    handler.stopListening();
  }

  @Override
  public void onResume() {
    super.onResume();
    handler.disable();
  }

  @Override
  public void onNextStepChosen(boolean vinPresent) {
    //do not implement
  }
}
