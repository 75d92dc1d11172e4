/*
 * Presenter for step one: next enables Bluetooth through a step-two interactor, and the
 * interactor's reported choice picks step three when a VIN is present or step two otherwise.
 */
package connect.stepone;

import android.content.Context;

import app.connect.model.ConnectionState;
import connect.stepthree.StepThreeFragment;
import connect.steps.BasePresenter;
import connect.steps.StepContract.StepFragmentView;
import connect.steps.StepListener;
import obd.connect.steptwo.ObdStepTwoInteractor;
import pl.lorletix.features.connectui.dashboard.steps.two.ObdStepTwoInteractorImpl;

public class StepOnePresenter extends BasePresenter {

  private StepFragmentView view;
  private ObdStepTwoInteractor interactor;

  public StepOnePresenter(Context context, StepFragmentView view, StepListener listener) {
    super(listener);
    this.view = view;
    this.interactor = new ObdStepTwoInteractorImpl(context, this);
  }

  @Override
  public void onNextStepChosen(boolean vinPresent) {
    // For example, vinPresent true navigates to STEP_THREE_FRAGMENT, and false navigates to the
    // step-two tag given here as a literal.
    if (vinPresent) {
      listener.navigateTo(StepThreeFragment.STEP_THREE_TAG);
    } else {
      listener.navigateTo("STEP_TWO_FRAGMENT");
    }
  }

  @Override
  public void onBack() {
    listener.onBack();
  }

  @Override
  public void onNext() {
    interactor.enableBluetooth();
  }

  @Override
  public void onEvent(ConnectionState event) {
    //do not implement for step one.
  }
}
