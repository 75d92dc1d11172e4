/*
 * Shows the nearest-status HUD panel with a fixed look: a small white arrow, white_four distance
 * text, and icon and background sizes chosen by the event mode. Four square layout params are
 * built once from dimension resources when the view is created. showInform swaps between the large
 * and small pairs before the base class fills in the data.
 */
package hud.inform;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.lorletix.pelnodex.mobi.android.core.R;

import org.jetbrains.annotations.NotNull;

public class HudNearestInformFragment extends BaseHudInformFragment {
    public static final String TAG = "HudNearestInformFragment";
    /**
     * Square sizes in pixels, where each pair uses one dimension for both width and height; they
     * are null until onViewCreated.
     */
    private LinearLayout.LayoutParams largeIconParams, smallIconParams, largeIconBackgroundParams, smallIconBackgroundParams;

    public static HudNearestInformFragment newInstance(Bundle args) {
        HudNearestInformFragment fragment = new HudNearestInformFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showInform(Bundle data) {
        getArrowView().setImageResource(R.drawable.hud_arrow_small_white);
        getDistanceView().setTextColor(getResources().getColor(R.color.white_four));
        getDistanceUnitView().setTextColor(getResources().getColor(R.color.white_four));
        // Mode 0 selects the large icon and background; any other mode value selects the small
        // pair.
        if (event.getMode() == 0) {
            getIconImage().setLayoutParams(largeIconParams);
            getBackgroundView().setLayoutParams(largeIconBackgroundParams);
        } else {
            getIconImage().setLayoutParams(smallIconParams);
            getBackgroundView().setLayoutParams(smallIconBackgroundParams);
        }
        // Called last so the base class fills the panel after this class has set colors and sizes.
        super.showInform(data);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hud_inform_nearest, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        largeIconBackgroundParams = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.hud_icon_background_size_large), getResources().getDimensionPixelSize(R.dimen.hud_icon_background_size_large));
        smallIconBackgroundParams = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.hud_icon_background_size_small), getResources().getDimensionPixelSize(R.dimen.hud_icon_background_size_small));
        largeIconParams = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.hud_icon_size_large), getResources().getDimensionPixelSize(R.dimen.hud_icon_size_large));
        smallIconParams = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.hud_icon_size_small), getResources().getDimensionPixelSize(R.dimen.hud_icon_size_small));
        // The params are built before super.onViewCreated so they already exist if the base class
        // shows data during its own setup.
        super.onViewCreated(view, savedInstanceState);
    }
}
