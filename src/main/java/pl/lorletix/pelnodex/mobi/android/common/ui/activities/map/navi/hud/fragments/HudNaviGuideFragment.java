/*
 * HUD panel for the next manoeuvre: updateGuide formats the remaining distance of the current
 * step, and only when the text matches guidePattern shows the panel with the whole-number distance
 * and the current and next manoeuvre icons. The view starts invisible, so the panel stays hidden
 * until a first matching distance arrives.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.map.navi.hud.fragments;

import app.hud.navi.HudBaseFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import me.grantland.widget.AutofitTextView;

import pl.lorletix.pelnodex.mobi.android.resources.R;
import app.navigation.progress.NavigationInstruction;
import route.line.RouteGeometry;
import pl.lorletix.pelnodex.mobi.android.common.utils.Logger;
import pl.lorletix.pelnodex.mobi.android.common.utils.NumberFormatter;

public class HudNaviGuideFragment extends HudBaseFragment {

    public static final String TAG = "HUD_GUIDE_FRAGMENT";
    /**
     * The whole string must match: digits, an optional single character of any kind, an optional
     * digit, one whitespace, then non-digits, as in "1.5 km" or "850 m".
     */
    private final String guidePattern = "(\\d)+.?(\\d)?+(\\s)(\\D)+";

    @BindView(R.id.tv_navi_guide) AutofitTextView tvNaviGuide;
    @BindView(R.id.iv_navi_guide_big) ImageView naviGuideBig;
    @BindView(R.id.iv_navi_guide_small) ImageView naviGuideSmall;

    public static HudNaviGuideFragment newInstance() {
        return new HudNaviGuideFragment();
    }

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hud_navi_guide, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getView().setVisibility(View.INVISIBLE);
    }

    @Override public String getFragmentTag() {
        return TAG;
    }

    public void updateGuide(NavigationInstruction naviInfo) {
        String guide = RouteGeometry.formatDistance(naviInfo.getStepDistanceLeft(), getContext());
        if (guide.matches(guidePattern)) {
            getView().setVisibility(View.VISIBLE);
            guide = removeDecimalPart(guide);
            NumberFormatter.setText(tvNaviGuide, guide);
            naviGuideBig.setImageResource(naviInfo.getImageResource());
            naviGuideSmall.setImageResource(naviInfo.getNextImageResource());
        }
    }

    /**
     * Usuwa kropkę i jeden znak po niej
     */
    public String removeDecimalPart(String guide) {
        if (guide.contains(".")) {
            try {
                // Trace: "1.5 km" gives index 1, cuts ".5" and yields "1 km"; replace drops every
                // copy of that pair. If the dot is the last character, substring throws, the error
                // is logged and the text is returned unchanged.
                guide = guide.replace(guide.substring(guide.indexOf("."), guide.indexOf(".") + 2), "");
            } catch (Exception e) {
                Logger.e(e);
            }
        }
        return guide;
    }

}
