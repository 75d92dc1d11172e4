/*
 * Shows a bottom bar whose link text comes from the fragment arguments, and on a tap asks the host
 * activity to refresh. The host must implement CouponRefreshListener, which is taken in onAttach
 * and called from the click handler.
 */
package app.coupon.details;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.coupons.view.CouponCallbacks;
import app.coupon.base.BaseCouponFragment;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class CouponSnackBarFragment extends BaseCouponFragment {

  public final static String TAG = "SnackBarCouponFragm";

  public static final String KEY_BOTTOM_BAR_STRING = "bottom_bar_string";

  public CouponCallbacks.CouponRefreshListener listener;

  public CardView bottomBarLink;
  public TextView bottomBarLinkText;
  public RelativeLayout bottomBar;

  @Override
  public void onAttach(final Context context) {
    super.onAttach(context);

    Activity activity = getActivity();
    // Any other host makes attaching throw IllegalStateException, so listener is non-null once
    // attached.
    if (activity instanceof CouponCallbacks.CouponRefreshListener) {
      listener = (CouponCallbacks.CouponRefreshListener) activity;
    } else {
      throw new IllegalStateException(activity.getClass().getSimpleName()
              + " must implement CouponSnackBarSetterListener");
    }
  }

  @Override
  public void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

  }

  @Nullable
  @Override
  public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_actions_alnoza_bottom_bar, container, false);
  }

  @Override
  public void onSaveInstanceState(final Bundle outState) {
    super.onSaveInstanceState(outState);
    // Stores the trimmed link text under the same key used for the arguments.
    outState.putString(KEY_BOTTOM_BAR_STRING, bottomBarLinkText.getText().toString().trim());
  }

  @Override
  public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    bindViews(view);
    bottomBarLink.setOnClickListener(view1 -> onBottomBarClicked(view1));

    // Text is set only from the arguments; newInstance always puts the key there, even with a null
    // value.
    if (getArguments() != null && getArguments().containsKey(KEY_BOTTOM_BAR_STRING)) {
      bottomBarLinkText.setText(getArguments().getString(KEY_BOTTOM_BAR_STRING));
    }
  }

  public static CouponSnackBarFragment newInstance(String linkText) {
    Bundle args = new Bundle();
    args.putString(KEY_BOTTOM_BAR_STRING, linkText);
    CouponSnackBarFragment fragment = new CouponSnackBarFragment();
    fragment.setArguments(args);
    return fragment;
  }

  private void bindViews(View view) {
    bottomBarLink = view.findViewById(R.id.bottom_bar_link);
    bottomBarLinkText = view.findViewById(R.id.bottom_bar_link_text);
    bottomBar = view.findViewById(R.id.bottom_bar);
  }

  private void onBottomBarClicked(View view) {
    // The clicked view is ignored; every tap triggers one refresh on the host.
    listener.onRefresh();
  }
}
