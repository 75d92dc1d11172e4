/*
 * Shows the regular HUD inform panel, tinting the distance text and arrow by the style mapped to
 * the bundle's icon. For the section-length icon it also shows the section length in kilometres.
 * showInform lets the base class fill the panel first, then applies the tint, background size and
 * section label. The views and layout params it uses come from onViewCreated.
 */
package hud.inform;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.DecimalFormat;

import pl.lorletix.pelnodex.mobi.android.core.R;

import app.device.TextHelper;
import app.poi.hud.PoiMappingsKt;
import app.hud.navi.HudInformFragment;

public class HudNormalInformFragment extends BaseHudInformFragment {
    public static final String TAG = "HudNormalInformFragment";
    /**
     * One optional decimal: 12345 m is divided to 12.345 and prints as "12.3", while 2000 m prints
     * as "2" with no trailing zero.
     */
    private final DecimalFormat distanceFormat = new DecimalFormat("#.#");
    public TextView sectionLengthView;
    private LinearLayout.LayoutParams largeIconBackgroundParams, smallIconBackgroundParams;


    private void showSectionLength(Bundle data) {
        double distance = data.getDouble(HudInformFragment.SECTION_DISTANCE_KEY);
        String distanceStr = distanceFormat.format(distance / 1000.0);
        String unit = getContext().getString(R.string.km);

        TextHelper.setTextIfChanged(sectionLengthView, distanceStr + unit);
        sectionLengthView.setVisibility(View.VISIBLE);

    }

    @Override
    public void showInform(Bundle data) {
        super.showInform(data);
        // Returns only after the base class has run, so a bundle without an icon still gets the
        // base update but no tint or section label; the cast below needs the icon value to be an
        // Integer.
        if (data.get(HudInformFragment.ICON_KEY) == null)
            return;
        int iconResId = (Integer) data.get(HudInformFragment.ICON_KEY);
        int colorResId = PoiMappingsKt.getHudStyle(iconResId).getIconTint();
        // Only the section-length icon shows the length label; every other icon hides it, so a
        // label from an earlier section does not linger.
        if (iconResId == R.drawable.hud_section_length) {
            showSectionLength(data);
        } else {
            sectionLengthView.setVisibility(View.GONE);
        }
        if (event.getMode() == 0) {
            getBackgroundView().setLayoutParams(largeIconBackgroundParams);
        } else {
            getBackgroundView().setLayoutParams(smallIconBackgroundParams);
        }
        getDistanceView().setTextColor(getResources().getColor(colorResId));
        getDistanceUnitView().setTextColor(getResources().getColor(colorResId));
        // The white arrow is used only when the tint is exactly R.color.white; every other tint
        // gets the black arrow.
        int arrowId = colorResId == R.color.white ? R.drawable.hud_arrow_small_white : R.drawable.hud_arrow_small_black;
        getArrowView().setImageResource(arrowId);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hud_inform_normal, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        sectionLengthView = (TextView) view.findViewById(R.id.tv_section_length);
        largeIconBackgroundParams = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.hud_normal_icon_background_width_large), getResources().getDimensionPixelSize(R.dimen.hud_normal_icon_background_height_large));
        smallIconBackgroundParams = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.hud_normal_icon_background_width_small), getResources().getDimensionPixelSize(R.dimen.hud_normal_icon_background_height_small));
        super.onViewCreated(view, savedInstanceState);
    }
}
