/*
 * Shows a shared-layout dialog whose header comes from a resource id passed to newInstance. The
 * message and confirm text are fixed, and the cancel button is hidden. onCreate reads the id from
 * the arguments before the base class uses it in onViewCreated.
 */
package insurance.yu.dialog;

import android.os.Bundle;
import android.view.View;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class OfferDialog extends AbstractYuDialog {
    public static final String TAG5 = "YuOfferDialog.OC";
    public static final String TAG_AC = "YuOfferDialog.OC_AC";
    public static final String HEADER_ARG = "header";

    /**
     * Stays 0 until onCreate reads it. If it is still 0, the header keeps its layout text.
     */
    private int headerRes = 0;

    @Override
    public int getHeaderTextRes() {
        return headerRes;
    }

    @Override
    public int getMessageTextRes() {
        return R.string.add_car_insurance_message;
    }

    @Override
    public int getCancelVisibility() {
        return View.GONE;
    }

    @Override
    public int getCancelTextRes() {
        // Returning 0 skips setting the cancel text, and the button is hidden anyway.
        return 0;
    }

    @Override
    public int getConfirmTextRes() {
        return R.string.add_car_got_it;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ( getArguments() != null && getArguments().containsKey(HEADER_ARG)) {
            headerRes = getArguments().getInt(HEADER_ARG);
        }
    }

    public static OfferDialog newInstance(int headerStringRes) {
        Bundle args = new Bundle();
        args.putInt(HEADER_ARG, headerStringRes);
        OfferDialog fragment = new OfferDialog();
        fragment.setArguments(args);
        return fragment;
    }
}
