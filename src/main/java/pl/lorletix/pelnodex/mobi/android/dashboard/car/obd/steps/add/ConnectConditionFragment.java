/*
 * Screen shown before the OBD steps when a vehicle still has to be added. The car image, the name,
 * the details and the next button all ask the host to add a vehicle, the subtitle opens a web
 * page, and an underlined skip link jumps straight to step one. The connection model travels in
 * the fragment arguments, and the host is picked up in onAttach, so clicks reach an
 * ObdStepsActivity.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.car.obd.steps.add;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.IObdViewModel;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.WebViewActivity;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.car.obd.steps.ObdStepsActivity;
import pl.lorletix.pelnodex.mobi.android.dashboard.car.obd.steps.ObdStepsHost;
import pl.lorletix.pelnodex.mobi.android.dashboard.controller.fragment.BaseFragment;

public class ConnectConditionFragment extends BaseFragment {

    /**
     * Used as this screen's key in ObdStepsActivity's fragment map, so a GO_TO_FRAGMENT of this
     * value opens it.
     */
    public static final String TAG = "NoCar";
    private static final String CONNECT_SITE_URL = "http://connect.example/_app/site/connect/?utm_medium=in-app&utm_source=app&utm_campaign=in-app";
    private IObdViewModel connectModel;
    private ObdStepsHost hostListener;

    @BindView(R.id.next_button)
    Button btnNext;
    @BindView(R.id.connect_add_subtitle)
    TextView tvConnectSite;
    @BindView(R.id.connect_add_car_skip)
    TextView tvAddCarSkip;

    @BindView(R.id.connect_add_car_status_image)
    ImageView imgCarStatus;
    @BindView(R.id.connect_add_car_brand)
    TextView tvAddCar;
    @BindView(R.id.connect_add_car_details)
    TextView tvAddCarSub;

    /**
     * Passing the model through the arguments lets it survive fragment recreation, when onCreate
     * reads it back.
     */
    public static ConnectConditionFragment newInstance(IObdViewModel connectViewModel) {
        ConnectConditionFragment fragment = new ConnectConditionFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ObdStepsActivity.EXTRA_CONNECT_MODEL, connectViewModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Activity activity = (Activity) context;
        // hostListener is set only when the fragment is attached to an ObdStepsActivity; the click
        // listeners below rely on it.
        if (activity instanceof ObdStepsActivity) {
            hostListener = (ObdStepsHost) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            connectModel = (IObdViewModel) getArguments().getSerializable(ObdStepsActivity.EXTRA_CONNECT_MODEL);
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.obd_connect_add_car, container, false);
    }

    /**
     * Shared by four views, so the whole car card and the next button all start adding a vehicle.
     */
    View.OnClickListener addCarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            hostListener.onAddCarRequested();
        }
    };

    View.OnClickListener siteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens the in-app web view on the connect site address.
            Intent intent = new Intent(AppContext.getContext(), WebViewActivity.class);
            intent.putExtra("", CONNECT_SITE_URL);
            startActivity(intent);
        }
    };

    View.OnClickListener skipClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Skipping the vehicle goes to step one through the host, which also records it as the
            // current step.
            hostListener.showFragment("STEP_ONE_FRAGMENT");
        }
    };

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        btnNext.setOnClickListener(addCarClickListener);
        imgCarStatus.setOnClickListener(addCarClickListener);
        tvAddCar.setOnClickListener(addCarClickListener);
        tvAddCarSub.setOnClickListener(addCarClickListener);
        tvConnectSite.setOnClickListener(siteClickListener);
        tvAddCarSkip.setOnClickListener(skipClickListener);
        // OR-ing keeps the existing paint flags and adds only the underline.
        tvAddCarSkip.setPaintFlags(tvAddCarSkip.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
