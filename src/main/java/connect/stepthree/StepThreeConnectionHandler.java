/*
 * Links step three to the OBD service and the event bus: enable and disable start and stop the
 * service, and while listening, each ConnectionState posted on the bus is passed to the
 * presenter's onEvent.
 */
package connect.stepthree;

import android.content.Context;

import app.connect.model.ConnectionState;
import app.connect.simulator.ObdServiceController;
import app.events2.EventReceiver;
import connect.steps.StepContract.StepPresenter.StepPresenterListener;

public class StepThreeConnectionHandler implements StepThreeActions {

  private final EventReceiver eventBus = new EventReceiver(this);
  private Context context;
  private StepPresenterListener callback;

  public StepThreeConnectionHandler(Context context,
                                    StepPresenterListener callback) {

    this.context = context;
    this.callback = callback;
  }

  private void dispatchEvent(final ConnectionState event) {
    // Null events and a missing callback are dropped without notice.
    if (event != null && callback != null) {
      callback.onEvent(event);
    }
  }


  @Override
  public void stopListening() {
    // Any exception while unsubscribing is swallowed, so callers never see a failure from this
    // call.
    try {
      eventBus.unsubscribeAll();
    } catch (Exception ignore) {
      // failures are ignored
    }
  }

  @Override
  public void disable() {
    ObdServiceController.stopObd(context);
  }

  @Override
  public void startListening() {
    // Subscribe failures are swallowed as well; in that case no events reach the presenter.
    try {
      eventBus.subscribeTo(ConnectionState.class, (event) -> {
        dispatchEvent(event);
      });
    } catch (Exception ignore) {
      // failures are ignored
    }
  }

  @Override
  public void enable() {
    ObdServiceController.startObd(context);
  }
}
