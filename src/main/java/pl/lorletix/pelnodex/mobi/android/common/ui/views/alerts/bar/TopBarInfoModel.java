package pl.lorletix.pelnodex.mobi.android.common.ui.views.alerts.bar;

/**
 * Marks the parcelable results the top info bar shows (a POI inform status, a ride result).
 */
public interface TopBarInfoModel {
}
