/*
 * Shows a tappable bottom bar whose text comes from the creation arguments and forwards taps to
 * the host. onAttach requires the host to be a BottomBarListener, and a click on the snack bar
 * card calls its onBottomBarClicked.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.coupons;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.R2;
import pl.lorletix.pelnodex.mobi.android.dashboard.controller.fragment.BaseFragment;
import pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.CouponSnackBarHost;

public class CouponsBottomBarFragment extends BaseFragment {
    public static final String TAG = "SnackBarCouponFragm";
    /**
     * Key for the text, used both in the arguments set by newInstance and in the saved state.
     */
    public static final String BOTTOM_BAR_STRING_KEY = "bottom_bar_string";

    @BindView(R2.id.bottomBar)
    RelativeLayout bottomBar;
    @BindView(R2.id.snackBar)
    CardView snackBar;
    @BindView(R2.id.snackBarText)
    TextView snackBarText;

    /**
     * The host activity, cast in onAttach; onViewClicked relies on it being set.
     */
    public CouponSnackBarHost.BottomBarListener listener;

    @OnClick(R2.id.snackBar)
    public void onViewClicked() {
        listener.onBottomBarClicked();
    }

    public static CouponsBottomBarFragment newInstance(String text) {
        Bundle args = new Bundle();
        args.putString(BOTTOM_BAR_STRING_KEY , text);
        CouponsBottomBarFragment fragment = new CouponsBottomBarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        FragmentActivity activity = getActivity();
        if (activity instanceof CouponSnackBarHost.BottomBarListener) {
            listener = (CouponSnackBarHost.BottomBarListener) activity;
        } else {
            throw new IllegalStateException(activity.getClass().getSimpleName() + " must implement CouponSnackBarSetterListener");
        }
    }

    /**
     * Stores the trimmed current text. onViewCreated reads only the arguments, so the text shown
     * after recreation comes from those.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(BOTTOM_BAR_STRING_KEY, snackBarText.getText().toString().trim());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View inflateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
       // attachToRoot is false because the fragment manager adds the view to its container.
       return inflater.inflate(R.layout.fragment_actions_alnoza_bottom_bar, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without the key, the layout's own text stays in place.
        if (getArguments() != null && getArguments().containsKey(BOTTOM_BAR_STRING_KEY)) {
            snackBarText.setText(getArguments().getString(BOTTOM_BAR_STRING_KEY));
        }
    }


}
