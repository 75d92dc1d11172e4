/*
 * Shows the dashboard panel for a user with no card added, with a looping city animation, the
 * distance to the nearest station and two tap targets. The view model arrives as a serialized
 * fragment argument and is read back in onCreate. Every later step reads that view model. The
 * add-card button opens a single AddCardDialog. Tapping the station image sends an analytics
 * event, posts the station as the only route waypoint on the event bus, then opens the navigation
 * activity. The animator created in onViewCreated is kept in a field so onDestroyView can stop it.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.nocard;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Arrays;

import app.drive.geocode.CalculateWaypointEvent;
import app.events2.EventBus;
import pl.lorletix.libraries.geocode.GeocodeAdapter;
import pl.lorletix.pelnodex.mobi.android.common.config.AppConfig;
import pl.lorletix.pelnodex.mobi.android.common.services.analytics.event.AnalyticsEvent;
import pl.lorletix.pelnodex.mobi.android.common.services.location.GpsStatus;
import pl.lorletix.pelnodex.mobi.android.common.services.location.LocationProvider;
import pl.lorletix.libraries.network.model.GeocodeDescription;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.IAlnozaViewModel;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.controller.fragment.BaseFragment;
import app.dashboard.power.CountdownFormatter;
import pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.dialog.AddCardDialog;

public class AlnozaNoCardFragment extends BaseFragment {

    /**
     * Fragment-manager tag for the add-card dialog; addCardClicked looks it up to tell whether the
     * dialog is already showing.
     */
    private static final String TAG = "AlnozaNoCardFragment-AlnozaAddCardDialog";

    @BindView(2131430629)
    TextView alnozaStationDistanceText;

    @BindView(2131429114)
    ImageView alnozaStationImage;

    private IAlnozaViewModel viewModel;

    /**
     * Holds the infinite animator started in onViewCreated so onDestroyView can stop it.
     */
    private ValueAnimator cityAnimator;


    @OnClick({2131430613})
    public void addCardClicked(View view) {
        // The tag lookup keeps repeated taps from stacking a second dialog over one that is
        // already added.
        Fragment fragment = getFragmentManager().findFragmentByTag(TAG);
        if (fragment == null || !fragment.isAdded()) {
            // The analytics event is sent only when a new dialog is actually shown.
            AnalyticsEvent.create(3001).send();
            AddCardDialog.newInstance().show(getFragmentManager(), TAG);
        }
    }

    @OnClick({2131429114})
    public void gotToStationImage(View view) {
        navigateToStation();
    }

    private void navigateToStation() {
        // Without a nearest station there is nothing to navigate to, so no analytics event is sent
        // and no activity is started.
        if (viewModel.getNearest_evlanor_poi() == null) {
            return;
        }
        AnalyticsEvent.create(3004)
                .param("drive_to_latitude", Double.valueOf(viewModel.getNearest_evlanor_poi().getLatitude()))
                .param("drive_to_longitude", Double.valueOf(viewModel.getNearest_evlanor_poi().getLongitude())).send();
        // The station coordinates are wrapped as a geocode description and then as a single
        // waypoint. The waypoint event is posted before the navigation activity starts.
        GeocodeDescription o = new GeocodeDescription();
        o.setCoordinates(viewModel.getNearest_evlanor_poi());
        EventBus.postEvent(new CalculateWaypointEvent(Arrays.asList(new GeocodeAdapter(o))), false);
        Intent intent = new Intent(getActivity(), AppConfig.getNavigationActivityClass());

        getActivity().startActivity(intent);
    }

    /**
     * Use this factory rather than the constructor: onCreate reads the view model only from the
     * "alnozaResponse" argument set here.
     */
    public static AlnozaNoCardFragment newInstance(IAlnozaViewModel alnoza) {

        Bundle args = new Bundle();
        args.putSerializable("alnozaResponse", alnoza);
        AlnozaNoCardFragment fragment = new AlnozaNoCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // The key must match the one written in newInstance.
            viewModel = (IAlnozaViewModel) getArguments().getSerializable("alnozaResponse");
        }
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_alnoza_no_card, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final ImageView cityOne = (ImageView) view.findViewById(R.id.city_one);
        final ImageView cityTwo = (ImageView) view.findViewById(R.id.city_two);
        final ImageView cityThree = (ImageView) view.findViewById(R.id.city_three);

        // Scrolls the three city images sideways in an endless loop
        ValueAnimator vAnimator = ValueAnimator.ofFloat(1f, 0.0f);
        cityAnimator = vAnimator;
        vAnimator.setRepeatCount(ValueAnimator.INFINITE);
        vAnimator.setInterpolator(new LinearInterpolator());
        vAnimator.setDuration(15000L);
        vAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(final ValueAnimator animation)
            {
                float progress = (float) animation.getAnimatedValue();
                // The width is read on every frame, so before layout it is 0 and nothing moves.
                // Example with width 100 and progress 0.5: translate is 100, so cityOne sits at
                // -100, cityTwo at 0 and cityThree at 100, one width apart.
                float width = cityOne.getWidth();
                float translate = width * progress * 2.0f; //2x

                float translate1 = (translate - (2 * width)) * 1.0f; //1x
                float translate3 = (translate - width) * 1.0f;

                cityOne.setTranslationX(translate1);
                cityTwo.setTranslationX(translate3);
                cityThree.setTranslationX(translate);
            }
        });
        vAnimator.start();

        // The distance is formatted by CountdownFormatter and followed by the R.string.m unit
        // text.
        alnozaStationDistanceText.setText( CountdownFormatter.formatNumber(viewModel.getNearest_evlanor_distance()) +(getString(R.string.m)));
        // Without location the distance to the station is hidden
        if(LocationProvider.gpsStatus == GpsStatus.INACTIVE) {
            alnozaStationDistanceText.setVisibility(View.GONE);
            // The station image is hidden as well, which also removes the tap target that starts
            // navigation.
            alnozaStationImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        // With an infinite repeat count the animator would keep running after the views are gone.
        // Removing the listener first stops it from touching the old image views.
        if (cityAnimator != null) {
            cityAnimator.removeAllUpdateListeners();
            cityAnimator.cancel();
            cityAnimator = null;
        }
        super.onDestroyView();
    }
}
