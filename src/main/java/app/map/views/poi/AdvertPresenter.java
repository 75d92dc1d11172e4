/*
 * Chooses a click listener for a POI by its class, and keeps the latest guidance event once
 * initialized. getClickListener looks the exact runtime class up in a static table, builds the
 * mapped provider by reflection with the POI and the provider's activity, and falls back to a
 * listener that does nothing when no mapping, provider or listener is found. initialize subscribes
 * to GuidanceEvent and uninitialize drops every subscription.
 */
package app.map.views.poi;

import android.app.Activity;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import app.device.Initializable;
import app.events2.EventReceiver;
import app.map.poi.nearest.ActivityProvider;
import app.navigation.progress.GuidanceEvent;
import app.poi.model2.AbstractPoi;
import app.status.AdvertStatus;
import app.status.PoiStatus;
import app.toast.ReflectionHelper;
import x.c.h.b.a.e.v.v.sysinfo.ViewLifecycle;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.sysinfo.nearest.AdvertListenerProvider;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.sysinfo.nearest.NearestClickListenerProvider;

public class AdvertPresenter implements Initializable {

    public AdvertPresenter(ViewLifecycle presenter, ActivityProvider view) {
        this.presenter = presenter;
        this.view = view;
        currentEvent = new GuidanceEvent(0);
    }

    /**
     * This form leaves the nullable presenter unset.
     */
    public AdvertPresenter(ActivityProvider view) {
        this.view = view;
        currentEvent = new GuidanceEvent(0);
    }

    private final EventReceiver eventBus = new EventReceiver(this);
    @Nullable
    private ViewLifecycle presenter;
    private ActivityProvider view;
    /**
     * Starts as GuidanceEvent(0) and is replaced by each GuidanceEvent received between initialize
     * and uninitialize.
     */
    private GuidanceEvent currentEvent;
    private View.OnClickListener noOpClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };

    private static final Map<Class<? extends AbstractPoi>, Class<? extends NearestClickListenerProvider>> providers = new HashMap<>();

    static {
        providers.put(AdvertStatus.class, AdvertListenerProvider.class);
        providers.put(PoiStatus.class, NearestPoiClickProvider.class);
    }

    private void setCurrentEvent(GuidanceEvent event) {
        this.currentEvent = event;
    }

    public View.OnClickListener getClickListener(AbstractPoi informStatus) {
        // The lookup uses the exact class, so a subclass of AdvertStatus or PoiStatus gets the
        // no-op listener.
        Class providerClass = providers.get(informStatus.getClass());
        if (providerClass == null) {
            return noOpClickListener;
        }
        // For an AdvertStatus, this builds an AdvertListenerProvider from the status and the
        // current activity.
        NearestClickListenerProvider provider = (NearestClickListenerProvider) ReflectionHelper.create(providerClass, informStatus, view.getActivity(), informStatus.getClass(), Activity.class);
        View.OnClickListener listener = provider != null ? provider.getClickListener() : noOpClickListener;
        return listener != null ? listener : noOpClickListener;
    }


    @Override
    public void initialize() {
        AdvertPresenter self = this;
        eventBus.subscribeTo(GuidanceEvent.class, guidanceEvent -> self.setCurrentEvent(guidanceEvent));
    }

    @Override
    public void uninitialize() {
        eventBus.unsubscribeAll();
    }
}
