/*
 * Shows the add-car screen of the connect flow and routes its taps: most views advance through the
 * host's step listener, the subtitle opens an external web page, and the skip text jumps to step
 * one. The host is captured in onAttach, the vehicle state is read back from the arguments in
 * onCreate, views are looked up in onCreateView and wired in onViewCreated, so those callbacks
 * must run in that order.
 */
package connect.car;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.action2.AppIntents;
import app.analytics.screen.FragmentAnalyticsId;
import app.dashboard.profile.VehicleState;
import connect.stepone.StepOneFragment;
import connect.steps.StepListener;
import pl.lorletix.features.connectui.R;
import pl.lorletix.features.connectui.dashboard.steps.ObdStepsActivity;

public class ConnectCarFragment extends Fragment implements FragmentAnalyticsId {

  public static final String NO_CAR_TAG = "NoCar";
  /**
   * Page opened when the subtitle is tapped.
   */
  private static final String CONNECT_URL = "http://connect.example/_app/site/connect/?utm_medium=in-app&utm_source=exampleapp&utm_campaign=example-in-app";
  private Button nextButton;
  private TextView subtitleText;
  private TextView skipText;
  private VehicleState connectModel;
  private StepListener listener;
  /**
   * Shared by the next button, status image, brand text and details text; it assumes the listener
   * was set, which happens only for an ObdStepsActivity host.
   */
  public View.OnClickListener onNextClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      listener.onNextClicked();
    }
  };
  private ImageView statusImage;
  private TextView brandText;
  private TextView detailsText;
  public View.OnClickListener onUrlClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      AppIntents.openExternalUrl(CONNECT_URL, getContext());
    }
  };

  /**
   * Skipping goes straight to step one by its fragment tag rather than through onNextClicked.
   */
  public View.OnClickListener onSkipClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      listener.navigateTo(StepOneFragment.STEP_ONE_TAG);
    }
  };

  /**
   * The key must match the one read in onCreate; VehicleState is stored as a Serializable.
   */
  public static ConnectCarFragment newInstance(VehicleState model) {
    ConnectCarFragment create = new ConnectCarFragment();
    Bundle bundle = new Bundle();
    bundle.putSerializable("CONNECT_MODEL", model);
    create.setArguments(bundle);
    return create;

  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The cast requires the context to be an Activity; any other context throws ClassCastException
    // here.
    Activity hostActivity = (Activity) context;
    if (hostActivity instanceof ObdStepsActivity) {
      listener = (StepListener) hostActivity;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Arguments exist when the fragment is built through newInstance; otherwise connectModel stays
    // null.
    if (getArguments() != null) {
      this.connectModel = (VehicleState) getArguments().getSerializable("CONNECT_MODEL");
    }

  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    View rootView = inflater.inflate(R.layout.obd_connect_add_car, container, false);
    this.nextButton = rootView.findViewById(R.id.next_button);
    this.subtitleText = rootView.findViewById(R.id.connect_add_subtitle);
    this.detailsText = rootView.findViewById(R.id.connect_add_car_details);
    this.brandText = rootView.findViewById(R.id.connect_add_car_brand);
    this.skipText = rootView.findViewById(R.id.connect_add_car_skip);
    this.statusImage = rootView.findViewById(R.id.connect_add_car_status_image);
    return rootView;
  }

  @Override
  public void onDetach() {
    super.onDetach();
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    nextButton.setOnClickListener(onNextClickListener);
    statusImage.setOnClickListener(onNextClickListener);
    brandText.setOnClickListener(onNextClickListener);
    detailsText.setOnClickListener(onNextClickListener);
    subtitleText.setOnClickListener(onUrlClickListener);
    skipText.setOnClickListener(onSkipClickListener);
    // OR-ing in the underline flag keeps whatever paint flags the text already had.
    skipText.setPaintFlags(skipText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
  }

  @Override
  public int provideAnalyticsId() {
    // Fixed id reported to analytics for this screen.
    return 43003;
  }
}
