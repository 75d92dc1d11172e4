/*
 * Links an AdvertBannerView to a DefaultInformController. As the controller's listener it decides
 * whether a snapshot needs a fresh banner, a distance update or removal, and as the view's
 * presenter it handles clicks. It remembers the POI currently shown, so repeated snapshots of the
 * same object only refresh distance, and it logs visibility and closing with the screen type.
 */
package app.poi.alert.inform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.Arrays;

import pl.lorletix.libraries.events.adapters.IGeocode;
import pl.lorletix.libraries.events.model.ILocation;
import pl.lorletix.libraries.geocode.GeocodeAdapter;
import pl.lorletix.pelnodex.mobi.android.common.newmap.NewMapActivity;

import app.action2.AppIntents;
import app.analytics.screen2.AnalyticsScreen;
import app.core.runtime.config.AppConfig;
import app.drive.geocode.CalculateWaypointEvent;
import app.events2.EventBus;
import app.map.views.alerts.ads.AdvertBannerView;
import x.c.e.v.g.analytics.InformActions;
import app.poi.model.types.AdvertPoi;
import app.ui.widgets.ScreenUtils;

public class InformViewPresenter implements InformView, InformController.InformListener {

	private final InformController presenter;
	private final AdvertBannerView view;
	private final Context context;
	private AdvertPoi currentInform;

	public InformViewPresenter(AdvertBannerView view, Context context) {
		this.view = view;
		this.context = context;
		this.presenter = new DefaultInformController(this);

	}

	private AnalyticsScreen getScreenType() {
		return context instanceof NewMapActivity ? AnalyticsScreen.MAP_ACTIVITY : AnalyticsScreen.REPORT_ACTIVITY;
	}

	@Override
	public void onInformClicked(AdvertPoi informStatus) {
		InformActions.closeInform(informStatus, getScreenType());
	}

	@Override
	public void showInform(AdvertPoi informStatus) {
		// Reference comparison: the same AdvertPoi instance only updates distance, while any other
		// instance, even an equal one, removes and re-adds the banner and logs it as visible.
		if (currentInform != informStatus) {
			currentInform = informStatus;
			view.removeFromContainer();
			view.showInform(informStatus);
			InformActions.informVisible(informStatus, getScreenType());
		} else {
			view.updateDistance(informStatus);
		}
	}

	@Override
	public void hideInform() {
		// With no POI shown there is nothing to remove or log, so repeated hides do nothing.
		if (currentInform != null) {
			view.removeFromContainer();
			InformActions.closeInform(currentInform, getScreenType());
			currentInform = null;
		}
	}

	@Override
	public void openBanner(String url) {
		if (url != null && url.length() > 0) {
			AppIntents.openExternalUrl(url, context);
		}
	}

	@Override
	public void navigateTo(ILocation location) {
		//navigate
		IGeocode geocode = new GeocodeAdapter();
		geocode.setLocation(location);
		// Posts the waypoint, then brings the home activity forward; FLAG_ACTIVITY_SINGLE_TOP
		// reuses it if it is already on top. The context must be an Activity for the slide-in
		// call.
		EventBus.postEvent(new CalculateWaypointEvent(Arrays.asList(geocode)), false);

		Intent intent = new Intent(context, AppConfig.getHomeActivityClass());
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		context.startActivity(intent);
		ScreenUtils.applySlideInRight((Activity) context);
	}

	@Override
	public void initialize() {
		presenter.initialize();
	}

	@Override
	public void uninitialize() {
		presenter.uninitialize();

	}
}
