/*
 * Displays one advert POI as a banner inside the activity's advertsContainer and reports what the
 * user does with it. The constructor finds the child views and creates an InformViewPresenter,
 * whose controller feeds POI snapshots back; initialize and uninitialize pass straight through to
 * that presenter. The presenter decides when to call showInform, updateDistance and
 * removeFromContainer, and banner clicks go back to it for navigation, opening the link and
 * closing. Subclasses hook in through findViews, onShow and onHide.
 */
package app.map.views.alerts.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.lorletix.pelnodex.mobi.android.common.newmap.NewMapActivity;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.Arrow;
import pl.lorletix.pelnodex.mobi.android.core.R;

import app.advert.AdvertAction;
import app.advert.AdvertScreen;
import app.device.DistanceFormatter;
import app.device.Initializable;
import app.device.TextHelper;
import app.events2.EventBus;
import app.gps.model.PoiEvent;
import app.poi.alert.inform.InformView;
import app.poi.alert.inform.InformViewPresenter;
import app.poi.model.types.AdvertPoi;

public abstract class AdvertBannerView extends LinearLayout implements Initializable {

	public Activity activity;
	public ImageView bannerImage;
	public TextView distanceText;
	public Arrow directionArrow;
	public View contentView;
	public InformView presenter;
	public ViewGroup container;
	public long informId;

	/**
	 * activity must be set before findViews runs, because a subclass override may use it, as
	 * ImageAdvertBannerView does to inflate its layout. Without an advertsContainer, container
	 * stays null and showInform and removeFromContainer do nothing.
	 */
	public AdvertBannerView(Activity context) {
		super(context);
		this.activity = context;
		findViews();
		presenter = new InformViewPresenter(this, context);
		container = (ViewGroup) context.findViewById(R.id.advertsContainer);
	}

	public void findViews() {
		super.onFinishInflate();
		distanceText = (TextView) findViewById(R.id.ads_alert_distance);
		directionArrow = (Arrow) findViewById(R.id.ads_alert_arrow);
		bannerImage = (ImageView) findViewById(R.id.ads_alert_image);
	}

	@Override
	public void initialize() {
		presenter.initialize();
	}

	public void removeFromContainer() {
		if (container != null) {
			onHide();
			container.removeView(this);
		}
	}

	public void showInform(AdvertPoi informStatus) {
		if (container == null) {
			return;
		}
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		container.addView(this, params);
		onShow();
		bindClickListener(this, informStatus);
		// Each showing posts an INFORMING event tagged with the POI id, the screen and the POI
		// type id.
		EventBus.postTransient(new PoiEvent(informStatus.getId(), getScreenType(), AdvertAction.INFORMING, informStatus.getPoiType().getTypeId()));
	}

	/**
	 * Any activity other than NewMapActivity counts as the main screen.
	 */
	private AdvertScreen getScreenType() {
		return activity instanceof NewMapActivity ? AdvertScreen.MAP_SCREEN : AdvertScreen.MAIN_SCREEN;
	}

	public void onShow() {

	}

	public void onHide() {

	}

	public void bindClickListener(View view, final AdvertPoi informStatus) {
		view.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String url = informStatus.getWebsiteUrl();
				// A null URL skips both navigation and opening. A highlighted POI starts
				// navigation, and an empty URL still allows that but opens nothing. The click is
				// reported as closing and logged either way.
				if (url != null) {
                    if (informStatus.isHighlighted()) {
                        presenter.navigateTo(informStatus.getLocation());
                    }

                    if (url.length() > 0) {
                        presenter.openBanner(url);
                    }
                }

				presenter.onInformClicked(informStatus);
				EventBus.postTransient(new PoiEvent(informStatus.getId(), getScreenType(), AdvertAction.INFORMING_BANNER_CLICK, informStatus.getPoiType().getTypeId()));
			}
		});

	}

	public void updateDistance(final AdvertPoi informStatus) {
		directionArrow.setDirection(informStatus.getCourse());
		directionArrow.setDistance(informStatus.getDistance());
		TextHelper.setTextIfChanged(distanceText, DistanceFormatter.INSTANCE.formatDistance(getContext(), informStatus.getDistance()));
	}


	public static AdvertScreen screenTypeOf(AdvertBannerView advertBannerView) {
		return advertBannerView.getScreenType();
	}

	@Override
	public void uninitialize() {
		presenter.uninitialize();
	}
}
