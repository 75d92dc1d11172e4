package pl.lorletix.pelnodex.mobi.android.common.services.navigation.guide;

import pl.lorletix.pelnodex.mobi.android.resources.R;

/**
 * A guide's code is the id of its guide image, the form in which NavigationInfo holds the current
 * guide.
 */
public final class GuideCodeMapper {

    private GuideCodeMapper() {
    }

    public static int toCode(GuideType type) {
        switch (type) {
            case CROSS_STRAIGHTR:
                return R.drawable.guide_cross_straightr;
            case ROUNDABOUT_STRAIGHTR:
                return R.drawable.guide_roundabout_straightr;
            default:
                return R.drawable.guide_traffic_light_straightr;
        }
    }
}
