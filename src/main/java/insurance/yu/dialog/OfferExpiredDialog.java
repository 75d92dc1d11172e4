/*
 * Shows a shared-layout dialog with only a message and a confirm button. The header getter returns
 * 0, so the header keeps its layout text, and the cancel button is hidden.
 */
package insurance.yu.dialog;

import android.os.Bundle;
import android.view.View;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class OfferExpiredDialog extends AbstractYuDialog {
    public static final String TAG6 = "YuOfferExpiredDialog";

    @Override
    public int getHeaderTextRes() {
        return 0;
    }

    @Override
    public int getMessageTextRes() {
        return R.string.yu_offer_expired_message;
    }

    @Override
    public int getCancelVisibility() {
        return View.GONE;
    }

    @Override
    public int getCancelTextRes() {
        // The base still applies this text because it is nonzero, even though the button is GONE.
        return R.string.later_text;
    }

    @Override
    public int getConfirmTextRes() {
        return R.string.yu_offer_expired_refresh;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static OfferExpiredDialog newInstance() {
        Bundle args = new Bundle();
        OfferExpiredDialog fragment = new OfferExpiredDialog();
        fragment.setArguments(args);
        return fragment;
    }
}
