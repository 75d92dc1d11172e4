/*
 * Shows the main-screen large banner. The view starts with a bundled default drawable. For a
 * nonzero banner id from the arguments, it loads the main-screen banner URL through the app's
 * image loader, with that drawable as placeholder. Each image that becomes ready triggers an
 * impression on the activity-scoped banner view model. Unlike the small banner, the URL does not
 * depend on orientation. loadBanner is public, so a caller may load another URL into the same view
 * after onCreateView has run.
 */
package app.banner.large;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import pl.lorletix.features.adsbanners.R;

import app.advert.AdvertScreen;
import app.advert.ui.AdvertFragment;
import app.advert.ui.BannerViewModel;
import app.image2.ImageLoader;
import app.ui.content.ServerUrls;

public class LargeBannerFragment extends AdvertFragment {

    private ImageView bannerImage;
    private static final int DEFAULT_BANNER_RES = R.drawable.banner_main;
    private BannerViewModel viewModel;

    /**
     * Puts the id under "banner_id". onCreateView reads the bundle directly, so it expects these
     * arguments to have been set here.
     */
    public static LargeBannerFragment newInstance(long bannerId) {
        Bundle args = new Bundle();
        args.putLong("banner_id", bannerId);
        LargeBannerFragment fragment = new LargeBannerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.large_banner_view, container, false);

        Bundle bundle = getArguments();
        long bannerId = bundle.getLong("banner_id");

        bannerImage = view.findViewById(R.id.mapBanner_image);
        bannerImage.setImageResource(DEFAULT_BANNER_RES);

        // Same activity-scoped instance as any other fragment asking for BannerViewModel in this
        // activity. The factory is used only if none exists yet.
        viewModel = new ViewModelProvider(requireActivity(), new BannerViewModel.BannerViewModelFactory(AdvertScreen.MAIN_SCREEN)).get(BannerViewModel.class);

        // An id of 0 skips loading and keeps the default image.
        if (bannerId != 0) {
            String bannerUrl = buildBannerUrl(bannerId);
            loadBanner(bannerUrl);
        }

        return view;
    }

    private String buildBannerUrl(long bannerId) {
        return ServerUrls.bannerUrl(ServerUrls.BannerType.MAIN_SCREEN, bannerId);
    }

    /**
     * Ignores calls made before the view exists, and null or empty URLs.
     */
    public void loadBanner(final String url) {
        if (bannerImage == null) return;
        if (url == null) return;
        if (url.equals("")) return;

        // Shows the default drawable as placeholder while the request is in flight.
        ImageLoader.with(getContext())
                .load(url)
                .placeholder(DEFAULT_BANNER_RES)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Records an impression for each ready image. Returning false lets the
                        // drawable be set into the view.
                        getViewModel(LargeBannerFragment.this).trackBannerImpression();
                        return false;
                    }
                })
                .into(bannerImage);
    }

    public static BannerViewModel getViewModel(LargeBannerFragment fragment) {
        return fragment.viewModel;
    }
}
