package pl.lorletix.pelnodex.mobi.android.common.ui.activities.di.component;

/**
 * The older account screens' injection component; they declare one and use nothing from it.
 */
public interface ActivityComponent {
}
