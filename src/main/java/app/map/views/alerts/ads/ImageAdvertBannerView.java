/*
 * Shows an image banner loaded from the POI's dashboard banner URL and hides the whole container
 * unless that URL answers with HTTP 200. showInform starts a background check of the URL, wires
 * the swipe callback and loads the image before the base class adds the view. The check thread
 * writes urlValid, and later updateDistance calls read it to show distance and direction or hide
 * the container, so early updates may run before the check finishes.
 */
package app.map.views.alerts.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.net.HttpURLConnection;
import java.net.URL;

import pl.lorletix.pelnodex.mobi.android.common.App;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.CustomSwipeView;
import pl.lorletix.pelnodex.mobi.android.core.R;

import app.device.DistanceFormatter;
import app.device.TextHelper;
import app.image2.ImageLoader;
import app.poi.model.types.AdvertPoi;

public class ImageAdvertBannerView extends AdvertBannerView {

    private ImageView image;
    /**
     * Written by the check thread and read by whoever calls updateDistance, hence volatile; false
     * until a check succeeds.
     */
    private volatile boolean urlValid;

    public ImageAdvertBannerView(Activity context) {
        super(context);

        urlValid = false;
    }

    @Override
    public void findViews() {
        // Runs from the base constructor before this class's constructor body, so the layout is
        // inflated before the base findViews looks up its children.
        activity.getLayoutInflater().inflate(R.layout.poi_alert_ads_main_view, this);
        super.findViews();
        image = (ImageView)findViewById(R.id.ads_alert_image);
    }

    private boolean pingUrl(String address) {
        boolean pingUrl = false;
        HttpURLConnection con = null;

        try {
            // This is a static switch on HttpURLConnection, so a redirect reply such as 301 counts
            // as not OK here.
            HttpURLConnection.setFollowRedirects(false);
            con = (HttpURLConnection) new URL(address).openConnection();
            con.setRequestMethod("GET");
            pingUrl = (con.getResponseCode() == HttpURLConnection.HTTP_OK);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }

        return pingUrl;
    }

    private void handleSwipe(AdvertPoi informStatus){
        presenter.onInformClicked(informStatus);
    }

    private void checkUrlAsync(final AdvertPoi informStatus) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (informStatus != null) {
                        String url = informStatus.getDashboardBannerUrl();

                        if (pingUrl(url)) {
                            urlValid = true;
                        } else {
                            urlValid = false;
                        }
                    } else {
                        urlValid = false;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void loadBannerImage(AdvertPoi status) {
        informId = status.getId();
        String imageUrl = status.getDashboardBannerUrl();
        ImageLoader.with(App.getContext()).load(imageUrl).into(image);
    }

    @Override
    public void showInform(final AdvertPoi informStatus) {
        checkUrlAsync(informStatus);

        // A swipe on a CustomSwipeView container is reported to the presenter the same way as a
        // click.
        if((container instanceof CustomSwipeView)){
            ((CustomSwipeView)container).setCallback(() -> handleSwipe(informStatus));
        }

        loadBannerImage(informStatus);

        super.showInform(informStatus);
    }

    @Override
    public void updateDistance(final AdvertPoi informStatus) {
        if (urlValid) {
            container.setVisibility(View.VISIBLE);

            directionArrow.setDirection(informStatus.getCourse());
            directionArrow.setDistance(informStatus.getDistance());
            TextHelper.setTextIfChanged(distanceText, DistanceFormatter.INSTANCE.formatDistance(getContext(), informStatus.getDistance()));
        } else {
            // Hides the shared container, not only this view.
            container.setVisibility(View.GONE);

            urlValid = false;
        }
    }
}
