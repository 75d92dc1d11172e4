/*
 * Shows the start screen for connecting a device to a vehicle, with a connect button, a more-info
 * button that opens an external page, and three city images scrolling in a loop. The vehicle state
 * goes in as a serialized argument through newInstance and is read back in onCreate. The listener
 * is the parent fragment, taken in onAttach and cleared in onDetach. A connect click needs both
 * required statements accepted; otherwise the terms activity is started for a result, and
 * onActivityResult makes the same add-or-remove decision when it returns RESULT_OK.
 */
package pl.lorletix.features.connectui.dashboard.connect;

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

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import androidx.lifecycle.LifecycleOwnerKt;

import pl.lorletix.features.connectui.R;
import pl.lorletix.libraries.network.model.bigdata.StatementType;

import app.action2.AppIntents;
import app.feature.alwaysavailable.AlwaysAvailableFeaturesKt;
import app.feature.terms.TermsFeature;
import app.addcar.AnalyticsEvent;
import app.analytics.screen.FragmentAnalyticsId;
import app.dashboard.profile.VehicleState;
import app.callback.ConnectionListener;
import app.coroutine.lifecycle.JavaCoroutine;
import app.rules.TermsStatementsHelper;

@Keep
public class ConnectStartFragment extends Fragment implements FragmentAnalyticsId {

    public static final String TAG = "PELNODEX CONNECT START";

    private static final String ARG_CONNECT_MODEL = "CONNECT_MODEL";
    private static final String MORE_INFO_URL = "https://www.shop.example/zestaw-connect-kubek?utm_source=app&utm_medium=connect_info";

    public Button btnConnectStart;
    public Button btnMoreInfo;

    private VehicleState model;
    private ConnectionListener listener;
    /**
     * Runs from 1 to 0 and is reused across view recreations, which is why onDestroyView removes
     * its update listeners before onViewCreated adds a new one.
     */
    private final ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.0f);

    /**
     * Lets onActivityResult tell the terms activity's result apart from other results.
     */
    public static final int REQUEST_CODE = 122;

    /**
     * Putting the model in the arguments lets it survive fragment recreation; putSerializable
     * requires VehicleState to be Serializable.
     */
    public static ConnectStartFragment newInstance(VehicleState model) {
        ConnectStartFragment fragment = new ConnectStartFragment();
        Bundle arg = new Bundle();
        arg.putSerializable(ARG_CONNECT_MODEL, model);
        fragment.setArguments(arg);
        return fragment;
    }

    /**
     * Fetches TermsFeature through a suspend call wrapped for Java, started in this fragment's
     * lifecycle scope, then opens the required-terms screen with the full statement extras so the
     * result comes back here.
     */
    private void startRequiredTermsActivity() {
        JavaCoroutine.<TermsFeature>fromSuspendCall(continuation -> AlwaysAvailableFeaturesKt.get(TermsFeature.class, continuation))
                .withCallback(feature -> {
                    Intent intent = feature.createRequiredTermsIntent(getActivity());
                    intent.putExtras(TermsStatementsHelper.INSTANCE.createFullIntent());
                    startActivityForResult(intent, REQUEST_CODE);
                })
                .lifecycledStarterIn(LifecycleOwnerKt.getLifecycleScope(this))
                .launch();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (!model.isReadOnly()) {
                    listener.notifyDeviceAdded(model);
                } else if (!model.isOwned()) {
                    AnalyticsEvent.newBuilder(4303).send();
                    listener.notifyDeviceRemoved(model);
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a parent fragment can be the listener; if it isn't a ConnectionListener, listener
        // stays null and connect clicks are ignored.
        Fragment f = getParentFragment();
        if (f instanceof ConnectionListener) {
            listener = (ConnectionListener) f;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, model stays null, and the connect logic would fail when it reads it.
        if (getArguments() != null) {
            model = (VehicleState) getArguments().getSerializable(ARG_CONNECT_MODEL);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment machinery.
        View view = inflater.inflate(R.layout.fragment_connect_start, container, false);
        btnConnectStart = (Button) view.findViewById(R.id.connect_button);
        btnMoreInfo = (Button) view.findViewById(R.id.connect_more_info);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops the infinite repeat, and removing listeners stops updates that would
        // touch views from the destroyed hierarchy.
        animator.cancel();
        animator.removeAllUpdateListeners();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Prevents callbacks into a parent fragment this fragment is no longer attached to.
        listener = null;
    }

    private View.OnClickListener onConnectStart = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                // Both the main statement and the current privacy policy type must be accepted
                // before the device is added or removed.
                if (TermsStatementsHelper.isAccepted(StatementType.NEW_PELNODEX_MAIN_V5)
                        && TermsStatementsHelper.isAccepted(TermsStatementsHelper.INSTANCE.getPrivacyPolicyType())) {
                    if (!model.isReadOnly()) {
                        listener.notifyDeviceAdded(model);
                    } else if (!model.isOwned()) {
                        AnalyticsEvent.newBuilder(4303).send();
                        listener.notifyDeviceRemoved(model);
                    }
                } else {
                    startRequiredTermsActivity();
                }
            }
        }
    };

    public View.OnClickListener onMoreInfo = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AppIntents.openExternalUrl(MORE_INFO_URL, getContext());
            AnalyticsEvent.newBuilder(4302).send();
        }
    };

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listeners are attached here because the buttons are looked up in onCreateView.
        btnConnectStart.setOnClickListener(onConnectStart);
        btnMoreInfo.setOnClickListener(onMoreInfo);

        final ImageView cityOne = (ImageView) view.findViewById(R.id.city_one);
        final ImageView cityTwo = (ImageView) view.findViewById(R.id.city_two);
        final ImageView cityThree = (ImageView) view.findViewById(R.id.city_three);

        // Endlessly scrolls the three city images side by side
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        // One full 15-second pass moves the images two widths before the animation jumps back and
        // repeats.
        animator.setDuration(15000L);
        animator.addUpdateListener(animation -> {
            // Example with a width of 100: progress 1 gives translations 0, 100 and 200, and
            // progress 0 gives -200, -100 and 0, so the three images stay side by side and slide
            // left. Width is read on every frame and is 0 before layout; all three images are
            // assumed to be as wide as cityOne.
            float progress = (float) animation.getAnimatedValue();
            float width = cityOne.getWidth();
            float translationX = width * 2 * progress;
            cityOne.setTranslationX(translationX - width * 2);
            cityTwo.setTranslationX(translationX - width);
            cityThree.setTranslationX(translationX);
        });
        animator.start();
    }

    @Override
    public int provideAnalyticsId() {
        // Fixed identifier reported for this screen to the analytics system.
        return 43002;
    }
}
