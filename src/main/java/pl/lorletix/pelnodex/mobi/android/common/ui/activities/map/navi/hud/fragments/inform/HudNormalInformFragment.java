/*
 * Normal HUD notice that adds an optional section-length label, a mode-dependent background size,
 * and text and arrow colours taken from the icon's resources to the base inform binding. The
 * layout parameters are prepared in onViewCreated before the base class binds any stored
 * arguments. bindInform sets this fragment's extras and then delegates to the base for the
 * background, icon, rotation and distance.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.map.navi.hud.fragments.inform;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import java.text.DecimalFormat;
import java.util.Map;

import pl.lorletix.pelnodex.mobi.android.app.R;
import pl.lorletix.pelnodex.mobi.android.common.services.poi.display.hud.PoiTypeFormatter;
import pl.lorletix.pelnodex.mobi.android.common.utils.NumberFormatter;

/**
 * Fragment pokazujący podstawowe informacje (kierunek, odleglość).
 */
public class HudNormalInformFragment extends AbstractInformFragment {
    public static final String TAG = "HudNormalInformFragment";

    @BindView(R.id.tv_section_length)
    TextView tvSectionLength;

    /**
     * At most one decimal place is shown, e.g. 1.234 becomes "1.2" and 2.0 becomes "2".
     */
    private final DecimalFormat decimalFormat = new DecimalFormat("#.#");

    private LinearLayout.LayoutParams largeLayoutParams;
    private LinearLayout.LayoutParams smallLayoutParams;

    @Override
    protected View inflateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hud_inform_normal, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Both parameter sets must exist before super.onViewCreated, because that call may run
        // bindInform, which applies one of them.
        largeLayoutParams = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.hud_normal_icon_background_width_large),
                getResources().getDimensionPixelSize(R.dimen.hud_normal_icon_background_height_large));
        smallLayoutParams = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.hud_normal_icon_background_width_small),
                getResources().getDimensionPixelSize(R.dimen.hud_normal_icon_background_height_small));
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void bindInform(Bundle args) {
        int icon;

        if(args.get("HudNormalInformFragmentIcon") != null) {
            icon = (int) args.get("HudNormalInformFragmentIcon");
        } else {
            return;
        }
        Map.Entry<Integer, Integer> informResources = PoiTypeFormatter.getInformResources(icon);

        // Only the section-length icon shows the extra label; any other icon hides it so a
        // previous value does not stay visible.
        if(icon == R.drawable.hud_section_length) {
            showSectionLength(args);
        } else {
            tvSectionLength.setVisibility(View.GONE);
        }

        // Mode 0 uses the large background size; every other mode uses the small one.
        if(naviState.getMode() == 0) {
            informBackgroundLayout.setLayoutParams(largeLayoutParams);
        } else {
            informBackgroundLayout.setLayoutParams(smallLayoutParams);
        }

        // The entry's value is a colour resource. It tints both distance texts and also selects
        // the matching arrow drawable.
        tvDistance.setTextColor(getResources().getColor(informResources.getValue()));
        tvDistanceUnit.setTextColor(getResources().getColor(informResources.getValue()));
        ivArrow.setImageResource(PoiTypeFormatter.getArrowResource(informResources.getValue()));

        // The base method reads the icon again and fills in the background, icon, rotation and
        // distance.
        super.bindInform(args);
    }

    private void showSectionLength(Bundle args) {
        // The value is in metres and becomes kilometres below, e.g. 12345 gives "12.3". getDouble
        // yields 0.0 for a missing key, which shows "0".
        double length = args.getDouble("HudNormalInformFragmentSectionDistance");
        String formatted = decimalFormat.format(length/1000D);
        String km = getContext().getString(R.string.km);

        // The unit string is appended directly, with no separator between the number and the unit.
        NumberFormatter.setText(tvSectionLength, formatted + km);
        tvSectionLength.setVisibility(View.VISIBLE);
    }
}
