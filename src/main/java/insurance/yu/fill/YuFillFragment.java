/*
 * Base class for the offer-filling screens. On attach it takes the hosting activity as the shared
 * controller, and it supplies fixed enter and exit animations and a default back result.
 */
package insurance.yu.fill;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;

import java.text.DecimalFormat;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public abstract class YuFillFragment extends Fragment {

    public static final String FILL_MODEL_KEY = "yu_fill_model";

    public YuFillDataController controller;
    /**
     * The pattern has no fraction digits and no grouping, so amounts print as whole numbers. Under
     * DecimalFormat's default half-even rounding, 1234.56 prints as "1235".
     */
    public final DecimalFormat amountFormat = new DecimalFormat("#######");


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time, so controller is only ever set from a host that implements the
        // interface.
        if (!(getActivity() instanceof YuFillDataController)) {
            throw new IllegalStateException("Activity must implements YuFillDataController");
        }
        controller = (YuFillDataController) getActivity();
    }

    /**
     * Subclasses that do not override this always return true.
     */
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (enter) {
            return AnimationUtils.loadAnimation(getContext(), R.anim.fragment_in);
        }
        return AnimationUtils.loadAnimation(getContext(), R.anim.fragment_out);
    }

}
