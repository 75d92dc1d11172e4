package pl.lorletix.pelnodex.mobi.android.common.services.navigation.guide;

/**
 * Manoeuvre guides, named as their guide images (drawable guide_ + the name in lower case):
 * straight on through a crossing, a roundabout or traffic lights.
 */
public enum GuideType {
    CROSS_STRAIGHTR,
    ROUNDABOUT_STRAIGHTR,
    TRAFFIC_LIGHT_STRAIGHTR
}
