/*
 * Shows the shared dialog with a fixed header, message, confirm text and a visible cancel button,
 * all from string resources. No listeners are set here, so both buttons only dismiss unless a
 * caller sets listeners before the view is created.
 */
package insurance.yu.dialog;

import android.os.Bundle;
import android.view.View;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class AddCarDialog extends AbstractYuDialog {
    public static final String TAG4 = "YuAddCarDialog";

    @Override
    public int getHeaderTextRes() {
        return R.string.add_car_interested;
    }

    @Override
    public int getMessageTextRes() {
        return R.string.add_car_interested_message;
    }

    @Override
    public int getCancelVisibility() {
        return View.VISIBLE;
    }

    @Override
    public int getCancelTextRes() {
        return R.string.later_text;
    }

    @Override
    public int getConfirmTextRes() {
        return R.string.add_car_add;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The empty bundle means getArguments() is non-null for instances made here.
     */
    public static AddCarDialog newInstance() {
        Bundle args = new Bundle();
        AddCarDialog fragment = new AddCarDialog();
        fragment.setArguments(args);
        return fragment;
    }
}
