package pl.lorletix.pelnodex.mobi.android.common.newmap;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

import app.device.Initializable;
import app.launcher.CloseAwareActivity;
import app.map.controller.MapFacadeImpl;
import app.map.controllers.MapLongPressController;
import app.map.controllers.RoutePoiIconController;
import app.map.controllers.SearchViewMapController;
import app.map.controllers.SpeedVisibilityController;
import app.map.fragment.MapboxFragment;
import app.map.listener.MapEventDispatcher;
import app.map.panel.NavigationPresenter;
import app.map.panel.NavigationPresenterImpl;
import app.map.panel.NavigationView2;
import app.map.poibuttons.NewButtonsController;
import app.map.poibuttons.SpeechNotifyController;
import app.map.ui.visibility.MapUiVisibilityController;
import app.map.view.MapCallbacks;
import app.map.view.MapCallbacksProvider;
import app.navi.progress.BottomCloudViewModel;
import app.speed.container.SpeedLimitActivityView;
import app.ui.binding.NewMapBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;
import pl.talrolor.client.mobi.android.common.newmap.inform.InformMapController;
import pl.talrolor.client.mobi.android.common.newmap.inform.InformViewModel;

/**
 * The map screen: the navigation map, the POI buttons, the speed views, the search entry and the
 * card of a long-pressed place. The map fragment reaches the map callbacks through
 * MapCallbacksProvider; the screen's parts are initialized in onCreate and released in onDestroy,
 * in reverse order.
 */
public class NewMapActivity extends CloseAwareActivity implements MapCallbacksProvider, NavigationView2 {

    /**
     * A part of the map screen that closes what it shows (a dialog) when the screen stops.
     */
    public interface Stoppable {
        void stop();
    }

    private final MapEventDispatcher mapCallbackProvider = new MapEventDispatcher();
    private final List<Initializable> controllers = new ArrayList<>();
    private NewMapBinding binding;
    private NavigationPresenter navigationPresenter;
    private SpeedLimitActivityView speedLimitView;

    public MapEventDispatcher getMapCallbackProvider() {
        return mapCallbackProvider;
    }

    @Override
    public MapCallbacks getMapCallbacks() {
        return mapCallbackProvider;
    }

    public boolean isPortrait() {
        return getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NewMapBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // After recreation the fragment manager restores the map fragment itself.
        if (savedInstanceState == null) {
            addMapFragment();
        }

        SpeechNotifyController speechNotifyController = new SpeechNotifyController();
        speedLimitView = new SpeedLimitActivityView(this);
        controllers.add(new MapUiVisibilityController(this));
        controllers.add(new MapLongPressController(mapCallbackProvider, this, getSupportFragmentManager(),
                binding.mapClickContainer, null));
        controllers.add(new SpeedVisibilityController(mapCallbackProvider, binding.speedViewLayout));
        controllers.add(new SearchViewMapController(binding.searchImage, this));
        controllers.add(new RoutePoiIconController(binding.poiRoadIcon, binding.roadImage, binding.poiRouteDistanceText));
        controllers.add(speechNotifyController);
        controllers.add(new NewButtonsController(this, binding.recyclerMapButtons, binding.entryButton,
                binding.mainButtonsContainer, speechNotifyController, binding.topCancelNotifyContainer,
                getSupportFragmentManager()));
        controllers.add(speedLimitView);
        for (Initializable controller : controllers) {
            controller.initialize();
        }
        // The POI warning ahead that the analyzer publishes shows in the top inform panel.
        InformMapController informController = new InformMapController(this, binding.topNewInformContainer);
        new ViewModelProvider(this).get(InformViewModel.class).getInformQueue().observe(this, informController::updateInform);
        // The guidance cloud at the bottom shows what the navigation, GPS and connection states make of it.
        new ViewModelProvider(this).get(BottomCloudViewModel.class).getContent().observe(this, binding.bottomCloud::setContent);

        navigationPresenter = new NavigationPresenterImpl(this);
        navigationPresenter.restoreState(savedInstanceState);
        navigationPresenter.initialize();
        if (savedInstanceState != null) {
            speedLimitView.restoreState(savedInstanceState);
        }
    }

    private void addMapFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.mapContainer, MapboxFragment.Companion.newInstance(MapFacadeImpl.MapMode.NAVI))
                .commit();
    }

    /**
     * Builds the map anew, e.g. after the dashcam took over the camera.
     */
    public void refreshMap() {
        mapCallbackProvider.onClear();
        addMapFragment();
    }

    /**
     * Marks the top bar while a place picked on the map is shown.
     */
    public void setTopBarSelected(boolean selected) {
        binding.topBar.setSelected(selected);
    }

    @Override
    public void onStop() {
        super.onStop();
        for (Initializable controller : controllers) {
            if (controller instanceof Stoppable) {
                ((Stoppable) controller).stop();
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        navigationPresenter.saveState(outState);
        speedLimitView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        navigationPresenter.uninitialize();
        for (int i = controllers.size() - 1; i >= 0; i--) {
            controllers.get(i).uninitialize();
        }
        controllers.clear();
        super.onDestroy();
    }

    @NonNull
    @Override
    public NewMapActivity getActivity() {
        return this;
    }

    @Override
    public Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.mapContainer);
    }

    @Override
    public void openUrl(@NonNull String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public int provideAnalyticsId() {
        return 6;
    }
}
