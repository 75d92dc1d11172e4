/*
 * Base for HUD notices that show an icon, a direction arrow and a formatted distance on a coloured
 * background. Data arrives as a Bundle, either drawn at once through updateArguments or held as
 * arguments until onViewCreated. Subclasses extend bindInform and read naviState, which the
 * EventSubscriber created in onCreate keeps current until onDestroy releases it.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.map.navi.hud.fragments.inform;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import java.util.Map;

import pl.lorletix.pelnodex.mobi.android.app.R;
import app.navigation.progress.GuidanceEvent;
import app.service.toggle.events.EventSubscriber;
import pl.lorletix.pelnodex.mobi.android.common.ui.fragment.BaseFragment;
import app.device.DistanceFormatter;
import pl.lorletix.pelnodex.mobi.android.common.utils.NumberFormatter;
import pl.lorletix.pelnodex.mobi.android.common.services.poi.display.hud.PoiTypeFormatter;

/**
 * Element HUD wyświetlający informację dla użytkownika.
 * <p>
 * Szczegóły dotyczące konkretnego typu znajdują się w klasach extends.
 */
public abstract class AbstractInformFragment extends BaseFragment implements EventSubscriber.HudPresenterListener {
    private EventSubscriber naviHelper;

    /**
     * Starts as a mode-0 event and is replaced by each incoming event; subclasses read it when
     * binding.
     */
    protected GuidanceEvent naviState;

    @BindView(R.id.iv_inform_icon)
    ImageView ivInformIcon;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_distance_unit)
    TextView tvDistanceUnit;
    @BindView(R.id.inform_background_layout)
    View informBackgroundLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        naviHelper = new EventSubscriber(this);
        naviState = new GuidanceEvent(0);
        naviHelper.initialize();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(getArguments() != null) {
            bindInform(getArguments());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        naviHelper.uninitialize();
    }

    /**
     * A non-null ivInformIcon shows that the views are bound. Otherwise the stored arguments are
     * cleared before copying so that keys from the previous notice do not carry over.
     */
    public void updateArguments(Bundle newArgs) {
        if(ivInformIcon != null) {
            bindInform(newArgs);
        } else {
            if(getArguments() == null) {
                setArguments(newArgs);
            } else {
                getArguments().clear();
                getArguments().putAll(newArgs);
            }
        }
    }

    /**
     * Without the icon key nothing changes. When the icon is present, the direction and distance
     * keys must also be there, because unboxing a null value throws NullPointerException.
     */
    protected void bindInform(Bundle args) {
        int icon;
        int direction;
        int distance;

        if(args.get("HudNormalInformFragmentIcon") != null) {
            icon = (int) args.get("HudNormalInformFragmentIcon");
        } else {
            return;
        }
        direction = (int) args.get("HudNormalInformFragmentDirection");
        distance = (int) args.get("HudNormalInformFragmentDistance");

        // The entry's key is the background drawable for this icon; subclasses use its value as a
        // colour.
        Map.Entry<Integer, Integer> informResources = PoiTypeFormatter.getInformResources(icon);
        informBackgroundLayout.setBackgroundResource(informResources.getKey());
        ivInformIcon.setImageResource(icon);
        // The padding is 20 pixels on every side, regardless of screen density.
        ivInformIcon.setPadding(20, 20, 20, 20);
        // setRotation takes degrees, so direction is passed to the arrow as an angle.
        ivArrow.setRotation(direction);
        // The distance is formatted into a number and a unit separately, so the two text views
        // stay consistent for the same input.
        NumberFormatter.setText(tvDistance, DistanceFormatter.INSTANCE.formatDistanceValue(getContext(), distance));
        NumberFormatter.setText(tvDistanceUnit, DistanceFormatter.INSTANCE.getDistanceUnit(getContext(), distance));
    }

    @Override
    public void onEvent(GuidanceEvent naviState) {
        this.naviState = naviState;
    }
}
