/*
 * Third step screen: it shows live connection progress and errors while the OBD service connects,
 * with the next button hidden. onAttach registers the fragment with an ObdStepsActivity host and
 * keeps that host as the step listener; onCreate then builds the presenter, onStart starts
 * listening and the service, and onStop stops listening. When the host calls onReady, the
 * presenter's onResume stops the service. Status and error updates are posted to the UI thread, so
 * callers may be on any thread.
 */
package connect.stepthree;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.addcar.AnalyticsEvent;
import app.connect.model.ConnectionState.ConnectionStep;
import pl.lorletix.pelnodex.mobi.android.common.utils.UiThread;
import app.events.navigation.ConnectionResult2.ConnectionState;
import app.log2.AppLogger;
import connect.steps.BaseStepFragment;
import connect.steps.StepContract.StepFragmentView;
import connect.steps.StepContract.StepPresenter;
import connect.steps.StepListener;
import pl.lorletix.features.connectui.ObdConnectionAnimatedBar;
import pl.lorletix.features.connectui.R;
import pl.lorletix.features.connectui.dashboard.steps.ObdStepsActivity;

public class StepThreeFragment extends BaseStepFragment implements StepFragmentView,
    StepThreeHost {

  public static final String STEP_THREE_TAG = "STEP_THREE_FRAGMENT";

  private StepPresenter presenter;
  private TextView stepThreeText;
  private StepListener listener;

  private ObdConnectionAnimatedBar animationView;

  public static Fragment newInstance() {
    Fragment fragment = new StepThreeFragment();
    Bundle bundle = new Bundle();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void showStatus(final ConnectionStep step) {
    // Logged before the UI post, so each step appears in the log even when the text view is
    // missing.
    AppLogger.logDebug(STEP_THREE_TAG + " " + step);
    UiThread.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        // stepThreeText is null until onCreateView runs; updates that arrive before then are
        // dropped.
        if (stepThreeText != null) {
          stepThreeText.setText(step.getLabelWithoutHtml(getContext()));
        }
      }
    });
  }

  @Override
  public void startBluetoothIntent() {
    //do not implement in this step.
  }

  @Override
  public void showError() {
    UiThread.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        // The error views are touched only while the fragment is visible; they are found in the
        // base onViewCreated.
        if (isVisible()) {
          messageContainer.setVisibility(View.VISIBLE);
          errorTitle.setText(R.string.connect_step_three_error_title);
          errorDescription.setText(R.string.connect_step_three_error_subtitle);
        }
      }
    });
  }

  @Override
  public void onReady() {
    this.presenter.onResume();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    Activity hostActivity = (Activity) context;
    // When hosted by ObdStepsActivity, the fragment registers itself to receive onReady and keeps
    // the host as its step listener.
    if (hostActivity instanceof ObdStepsActivity) {
      ((ObdStepsActivity) hostActivity).setFinishListener(this);
      this.listener = (StepListener) hostActivity;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // onAttach runs before onCreate, so listener is already set here when the host is an
    // ObdStepsActivity.
    this.presenter = new StepThreePresenter(getContext(), this, listener);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    this.animationView = view.findViewById(R.id.animation_view);
    this.stepThreeText = view.findViewById(R.id.step_three_text);
    return view;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onStart() {
    super.onStart();
    presenter.initialize();
    // Sends a fixed analytics event id on each start.
    AnalyticsEvent.newBuilder(4306).send();
  }

  @Override
  public void onStop() {
    super.onStop();
    presenter.onPause();
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    this.animationView.setState(ConnectionState.CONNECTING);
    // Runs after the base class has found nextButton; this step offers no manual next.
    nextButton.setVisibility(View.INVISIBLE);
  }

  @Override
  public int provideLayout() {
    return R.layout.obd_connect_step_three;
  }

  @Override
  public void performNext() {
    presenter.onNext();
  }
}
