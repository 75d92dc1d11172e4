/*
 * First step screen of the connect flow: it shows a connecting animation and, when the next button
 * is tapped, asks its presenter to enable Bluetooth. The presenter is built in onAttach only when
 * the host is an ObdStepsActivity, and onStart and onStop then call into it, so those calls rely
 * on that host. This step ignores the status, Bluetooth-intent and error callbacks from the view
 * contract.
 */
package connect.stepone;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.addcar.AnalyticsEvent;
import app.connect.model.ConnectionState.ConnectionStep;
import app.events.navigation.ConnectionResult2.ConnectionState;
import connect.steps.BaseStepFragment;
import connect.steps.StepContract;
import connect.steps.StepContract.StepFragmentView;
import connect.steps.StepListener;
import pl.lorletix.features.connectui.ObdConnectionAnimatedBar;
import pl.lorletix.features.connectui.R;
import pl.lorletix.features.connectui.dashboard.steps.ObdStepsActivity;

public class StepOneFragment extends BaseStepFragment implements StepFragmentView {

  public static final String STEP_ONE_TAG = "STEP_ONE_FRAGMENT";
  private StepListener listener;
  private StepContract.StepPresenter presenter;

  private ObdConnectionAnimatedBar animationView;

  public static Fragment newInstance() {
    Fragment stepOne = new StepOneFragment();
    Bundle bundle = new Bundle();
    stepOne.setArguments(bundle);
    return stepOne;
  }


  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    Activity hostActivity = (Activity) context;
    if (hostActivity instanceof ObdStepsActivity) {
      this.listener = (StepListener) hostActivity;
      // The host also serves as the presenter's step listener, which the presenter uses for
      // navigation and back.
      this.presenter = new StepOnePresenter(context, this, listener);
      presenter.initialize();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    // The base class inflates the layout from provideLayout, so the animation bar must be in that
    // layout.
    View rootView = super.onCreateView(inflater, container, savedInstanceState);
    this.animationView = rootView.findViewById(R.id.animation_view);
    return rootView;
  }

  @Override
  public void onStart() {
    super.onStart();
    // initialize runs again on every start, after the call already made in onAttach.
    presenter.initialize();
    AnalyticsEvent.newBuilder(4304).send();
  }

  @Override
  public void onStop() {
    super.onStop();
    // Pauses the presenter each time the fragment stops being visible.
    presenter.onPause();
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // animationView was found in onCreateView, which runs before this, so the bar starts in the
    // connecting state.
    this.animationView.setState(ConnectionState.CONNECTING);
  }

  @Override
  public int provideLayout() {
    return R.layout.obd_connect_step_one;
  }

  @Override
  public void performNext() {
    // Reached through the base next-button listener; the presenter then enables Bluetooth.
    presenter.onNext();
  }

  @Override
  public void showStatus(ConnectionStep status) {
    //do not implement for step one.
  }


  @Override
  public void startBluetoothIntent() {
    //do not implement for step one.
  }

  @Override
  public void showError() {
    //do not implement for step one.
  }
}
