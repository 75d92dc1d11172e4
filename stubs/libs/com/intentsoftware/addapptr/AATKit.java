// Stand-in for AddApptr AATKit (com.intentsoftware.addapptr, served by no registry): an ad SDK
// that never has an ad. Placements can be created, reloaded and shown, and stay empty.
package com.intentsoftware.addapptr;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.intentsoftware.addapptr.ad.VASTAdData;

import java.util.ArrayList;
import java.util.List;

public final class AATKit {

    public interface Delegate {
        void aatkitHaveAd(int placementId);

        void aatkitNoAd(int placementId);

        void aatkitPauseForAd(int placementId);

        void aatkitResumeAfterAd(int placementId);

        void aatkitShowingEmpty(int placementId);

        void aatkitUserEarnedIncentive(int placementId, AATKitReward reward);

        void aatkitObtainedAdRules(boolean fromTheServer);

        void aatkitUnknownBundleId();

        void aatkitHaveAdForPlacementWithBannerView(int placementId, BannerPlacementLayout bannerView);

        void aatkitHaveVASTAd(int placementId, VASTAdData data);
    }

    private static Application sApplication;
    private static final List<BannerPlacementLayout> sPlacements = new ArrayList<>();

    private AATKit() {
    }

    public static void init(AATKitConfiguration configuration) {
        sApplication = configuration.getApplication();
    }

    public static void reconfigure(AATKitRuntimeConfiguration configuration) {
    }

    /** Returns the new placement's id, its index among the created ones. */
    public static int createPlacement(String name, PlacementSize size) {
        sPlacements.add(new BannerPlacementLayout(sApplication));
        return sPlacements.size() - 1;
    }

    /** The placement's empty layout. */
    public static View getPlacementView(int placementId) {
        return sPlacements.get(placementId);
    }

    public static boolean hasAdForPlacement(int placementId) {
        return false;
    }

    public static void startPlacementAutoReload(int placementId, int seconds) {
    }

    public static void stopPlacementAutoReload(int placementId) {
    }

    public static void onActivityResume(Activity activity) {
    }

    public static void onActivityPause(Activity activity) {
    }
}
