package connect.steps;

import connect.steps.StepContract.StepPresenter;
import connect.steps.StepContract.StepPresenter.StepPresenterListener;

/**
 * Lifecycle hooks default to no-ops, and subclasses override only the ones their step uses.
 */
public abstract class BasePresenter implements StepPresenter, StepPresenterListener {

  public final StepListener listener;

  public BasePresenter(StepListener listener) {
    this.listener = listener;
  }

  @Override
  public void initialize() {
    //do not implement
  }

  @Override
  public void connect() {
    //do not implement
  }

  @Override
  public void disconnect() {
    //do not implement
  }

  @Override
  public void onPause() {
    //do not implement
  }

  @Override
  public void onResume() {
    //do not implement
  }
}
