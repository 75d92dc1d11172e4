/*
 * Shows a small image banner. The view starts with a bundled default drawable. When the arguments
 * carry a nonzero banner id, it builds a server URL that depends on orientation and loads that
 * image over the default with Glide. The banner view model comes from the activity scope, so it
 * lives as long as the hosting activity. It gets an impression call each time an image finishes
 * loading. Create the fragment through newInstance so that the id is in the arguments onCreateView
 * reads.
 */
package app.banner.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import pl.lorletix.features.adsbanners.R;
import pl.lorletix.libraries.utils.kotlin.KotlinExtensionsKt;

import app.advert.AdvertScreen;
import app.advert.ui.AdvertFragment;
import app.advert.ui.BannerViewModel;
import app.ui.content.ServerUrls;

/**
 * Small banner fragment
 */
public class SmallBannerFragment extends AdvertFragment {

    private ImageView bannerImage;
    private BannerViewModel viewModel;
    private static final int DEFAULT_BANNER_RES = R.drawable.banner_map;

    /**
     * Stores the id under the "banner_id" key that onCreateView reads back. An id of 0 leaves the
     * default image in place.
     */
    public static SmallBannerFragment newInstance(long bannerId) {
        Bundle args = new Bundle();
        args.putLong("banner_id", bannerId);
        SmallBannerFragment fragment = new SmallBannerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.small_banner_view, container, false);

        bannerImage = view.findViewById(R.id.mapBanner_image);
        // This default is what shows when there are no arguments or the id is 0.
        bannerImage.setImageResource(DEFAULT_BANNER_RES);

        // Scoped to the activity, so repeated calls in the same activity return one shared
        // instance, and the factory matters only the first time.
        viewModel = new ViewModelProvider(requireActivity(), new BannerViewModel.BannerViewModelFactory(AdvertScreen.MAIN_SCREEN)).get(BannerViewModel.class);

        Bundle args = getArguments();
        if (args != null) {
            long bannerId = args.getLong("banner_id");
            if (bannerId != 0) {
                String bannerUrl = buildBannerUrl(bannerId);
                loadBanner(bannerUrl);
            }
        }

        return view;
    }

    private String buildBannerUrl(long bannerId) {
        // In landscape the map-screen landscape banner type is requested, otherwise the portrait
        // one. The choice is fixed when the view is created and does not follow later rotation
        // within the same view.
        if (KotlinExtensionsKt.isLandscape(requireContext())) {
            return ServerUrls.bannerUrl(ServerUrls.BannerType.MAP_SCREEN_LANDSCAPE, bannerId);
        } else {
            return ServerUrls.bannerUrl(ServerUrls.BannerType.MAP_SCREEN_PORTRAIT, bannerId);
        }
    }

    private void loadBanner(final String url) {
        // Returns without loading when the view does not exist yet or the URL is null or empty.
        if (bannerImage == null) return;
        if (url == null) return;
        if (url.equals("")) return;

        Glide.with(requireContext())
                .load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false leaves failure handling to Glide. No impression is
                        // recorded for a failed load.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Counts an impression only once the image is ready. Returning false then
                        // lets Glide put the drawable into the view.
                        getViewModel(SmallBannerFragment.this).trackBannerImpression();
                        return false;
                    }
                })
                .into(bannerImage);
    }

    /**
     * Static accessor used by the listener. It returns null if called before onCreateView has
     * assigned the view model.
     */
    public static BannerViewModel getViewModel(SmallBannerFragment fragment) {
        return fragment.viewModel;
    }
}
