/*
 * Shows the start screen of the OBD connect flow and routes the user to its next step. The
 * IObdViewModel given to newInstance travels in the fragment arguments and is read back in
 * onCreate. The parent fragment, if it implements ObdFlowListener, becomes the listener in
 * onAttach and is dropped in onDetach. A tap on the connect button either opens
 * RequiredTermsActivity for the required statements or, once they are accepted, tells the listener
 * to add a vehicle or connect an OBD device. onActivityResult resumes the same choice after the
 * terms screen returns OK.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.car.obd.connect;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import pl.lorletix.pelnodex.mobi.android.common.config.AppConfig;
import pl.lorletix.pelnodex.mobi.android.common.services.analytics.event.AnalyticsEvent;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.bigdata.StatementType;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.IObdViewModel;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.WebViewActivity;
import app.rules.TermsStatementsHelper;
import pl.lorletix.features.terms.impl.required.RequiredTermsActivity;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.R2;
import pl.lorletix.pelnodex.mobi.android.dashboard.car.obd.ObdFlowListener;
import pl.lorletix.pelnodex.mobi.android.dashboard.controller.fragment.BaseFragment;

public class ConnectStartFragment extends BaseFragment {

    public static final String TAG = "PELNODEX CONNECT START";
    public static final int REQUEST_CODE_CONNECT = 122;
    private static final String MODEL_KEY = "CONNECT_MODEL";
    private static final String CONNECT_URL = "https://app.example/connect/";

    /**
     * Set only when the parent fragment implements ObdFlowListener; a fragment hosted directly by
     * an activity gets no listener, and its connect button then does nothing.
     */
    private ObdFlowListener listener;
    private IObdViewModel model;
    private ValueAnimator valueAnimator;

    @BindView(R2.id.connect_button)
    Button btnConnectStart;

    @BindView(R2.id.connect_more_info)
    Button btnMoreInfo;

    /**
     * Creates new {@link ConnectStartFragment} instance.
     *
     * @param model Model to display by fragment
     * @return New {@link ConnectStartFragment} instance
     */
    public static ConnectStartFragment newInstance(final IObdViewModel model) {
        ConnectStartFragment fragment = new ConnectStartFragment();
        Bundle args = new Bundle();
        // The model is stored as a Serializable, so the object passed in must serialize for the
        // arguments to be saved and restored.
        args.putSerializable(MODEL_KEY, model);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        final Fragment fragment = getParentFragment();
        if (fragment instanceof ObdFlowListener) {
            this.listener = (ObdFlowListener) fragment;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.model = (IObdViewModel) getArguments().getSerializable(MODEL_KEY);
        }
    }

    @Override
    protected View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_connect_start, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Sent each time the view is created, so coming back to this screen sends it again.
        AnalyticsEvent.create(4301)
                .param("connect_connected", Integer.valueOf(0))
                .send();

        btnConnectStart.setOnClickListener(connectClickListener);
        btnMoreInfo.setOnClickListener(moreInfoClickListener);

        final ImageView cityOne = (ImageView) view.findViewById(R.id.city_one);
        final ImageView cityTwo = (ImageView) view.findViewById(R.id.city_two);
        final ImageView cityThree = (ImageView) view.findViewById(R.id.city_three);

        // Scrolls the three city images side by side in an endless loop
        valueAnimator = ValueAnimator.ofFloat(1f, 0f);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(15000L);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated value falls from 1 to 0 over 15 seconds and then jumps back to 1.
                // Take an image width w of 100 px: at 1 the offset is 200 and the images sit at 0,
                // 100 and 200; at 0 they sit at -200, -100 and 0. The row therefore slides left by
                // two widths per cycle. All three shifts use the first image's width.
                final float value = (float) animation.getAnimatedValue();
                final float width = cityOne.getWidth();
                final float offset = value * width * 2;
                cityOne.setTranslationX(offset - width * 2);
                cityTwo.setTranslationX(offset - width * 1);
                cityThree.setTranslationX(offset);
            }
        });
        valueAnimator.start();
    }

    View.OnClickListener connectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                // Both statements must already be accepted. If either is missing, the terms screen
                // opens instead and the flow continues in onActivityResult.
                if (TermsStatementsHelper.isAccepted(StatementType.NEW_PELNODEX_RULES_V3)
                        && TermsStatementsHelper.isAccepted(StatementType.NEW_PELNODEX_PROFILING_PELNODEX)) {
                    // A missing vehicle is handled first. When the model has both a vehicle and an
                    // OBD device, the click does nothing.
                    if (!model.hasVehicle()) {
                        listener.showAddVehicle(model);
                    } else if (!model.hasObd()) {
                        AnalyticsEvent.create(4303)
                                .send();
                        listener.showConnectObd(model);
                    }
                } else {
                    openVehicleSetup();
                }
            }
        }
    };


    View.OnClickListener moreInfoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            WebViewActivity.c(getActivity(), CONNECT_URL);
            AnalyticsEvent.create(4302)
                    .send();
        }
    };

    private void openVehicleSetup() {
        final Intent intent = new Intent(getActivity(), RequiredTermsActivity.class);
        intent.putExtras(TermsStatementsHelper.INSTANCE.createFullIntent());
        // Started from the fragment so the result comes back to this fragment's onActivityResult
        // under REQUEST_CODE_CONNECT.
        startActivityForResult(intent, REQUEST_CODE_CONNECT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CONNECT) {
            // Repeats the branch from connectClickListener once the terms screen returns
            // RESULT_OK; any other result leaves the user on this screen.
            if (resultCode == Activity.RESULT_OK) {
                if (!model.hasVehicle()) {
                    listener.showAddVehicle(model);
                } else if (!model.hasObd()) {
                    AnalyticsEvent.create(4303)
                            .send();
                    listener.showConnectObd(model);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (valueAnimator != null) {
            // Listeners are removed and the infinite animator is cancelled here, because otherwise
            // it would keep calling back into image views of a destroyed view hierarchy.
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.cancel();
            valueAnimator = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }
}
