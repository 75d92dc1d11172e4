package pl.lorletix.pelnodex.mobi.android.common.ui.activities.autostop.view.spinner;

/**
 * An option of a {@link ClickToSelectEditText}: the text the list and the field show for it.
 */
public interface SpinnerItem {

    String getLabel();
}
