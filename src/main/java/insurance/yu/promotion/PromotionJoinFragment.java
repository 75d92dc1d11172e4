/*
 * Shows a promotion join screen whose title, button text and button action depend on a boolean
 * argument. When hasCar is false, the button calls startRequiredTermsActivity. When it is true,
 * the button launches the add-car flow from the camera feature for a result. An OK result from
 * either request code opens the dashboard with a refresh flag. Tapping the details area opens the
 * discount info screen. The main button also carries an extra analytics parameter.
 */
package insurance.yu.promotion;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.libraries.uicomponents.analytics.views.AnalyticsButton;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.YuDiscountInfoActivity;

import app.action2.AppIntents;
import app.action2.FeaturesProvider;
import app.coupon.base.SelectableFragment;

public class PromotionJoinFragment extends SelectableFragment {
    public static final String TAG = "PromotionJoinFragment";
    public static final String KEY_HAS_TERMS = "has_terms";

    public static final String KEY_SHOULD_REFRESH = "should_refresh_fragment";
    public static final int REQUEST_CODE_TERMS = 123;

    /**
     * firstTime is stored under KEY_HAS_TERMS, and onCreate reads it back into hasCar.
     */
    public static PromotionJoinFragment newInstance(boolean firstTime) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_HAS_TERMS, firstTime);
        PromotionJoinFragment fragment = new PromotionJoinFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private Button moreInfoButton;
    private RelativeLayout detailsLayout;
    private TextView titleView;

    private boolean hasCar;

    /**
     * Must be true for onActivityResult to open the dashboard.
     */
    private boolean refreshOnResult = true;

    /**
     * The cast requires button_more_info in the layout to be an AnalyticsButton; otherwise it
     * throws ClassCastException.
     */
    private void setupAnalytics() {
        List params = new ArrayList();
        params.add(new Pair("yuPromotionExtraStatus", "4a"));
        ((AnalyticsButton) moreInfoButton).setAnalyticsAdditionalParamsListener(new AnalyticsParamsProvider(params));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle arguments = getArguments();
        // With no arguments or no key, hasCar stays false and setupButtons takes the first branch.
        if (arguments != null && arguments.containsKey(KEY_HAS_TERMS)) {
            hasCar = arguments.getBoolean(KEY_HAS_TERMS);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_yu_promotion_join, container, false);
        titleView = layout.findViewById(R.id.tv_fragment_yu_promotion_join_title);
        moreInfoButton = layout.findViewById(R.id.button_more_info);
        detailsLayout = layout.findViewById(R.id.layout_promotion_details);
        // Runs after moreInfoButton is bound, because it configures that button.
        setupAnalytics();
        return layout;
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Depends on hasCar from onCreate and on the views bound in onCreateView, both of which
        // run before this callback.
        setupButtons();
    }

    private void setupButtons() {
        if (!hasCar) {
            titleView.setText(getResources().getString(R.string.yu_promotion_join_has_car_text));
            moreInfoButton.setText(getResources().getString(R.string.yu_promotion_join_has_car_button_text));
            moreInfoButton.setOnClickListener(view -> onHasCarButtonClicked(view));
        } else {
            titleView.setText(getResources().getString(R.string.yu_promotion_join_no_car_text));
            moreInfoButton.setText(getResources().getString(R.string.yu_promotion_join_no_car_button_text));
            moreInfoButton.setOnClickListener(view -> onNoCarButtonClicked(view));
        }
        detailsLayout.setOnClickListener(view -> onDetailsClicked(view));
    }

    private void onHasCarButtonClicked(View view) {
        startRequiredTermsActivity();
    }

    private void onNoCarButtonClicked(View view) {
        FeaturesProvider featuresProvider = FeaturesProvider.INSTANCE;
        Intent intent = FeaturesProvider.getCameraFeature().createAddInsuranceCarIntent(getContext());
        // This request code is matched again in onActivityResult.
        startActivityForResult(intent, 36574);
    }

    private void onDetailsClicked(View view) {
        Intent intent = new Intent(getActivity(), YuDiscountInfoActivity.class);
        getActivity().startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result, or any other request code, leaves the screen as it is.
        if ((requestCode == REQUEST_CODE_TERMS || requestCode == 36574) && resultCode == Activity.RESULT_OK && refreshOnResult) {
            openDashboard();
        }
    }

    private void openDashboard() {
        // The intent carries a refresh flag under KEY_SHOULD_REFRESH for the opened screen to
        // read.
        Intent intent = AppIntents.INSTANCE.appViewIntent(requireContext(), "DashboardPackOcAcFragment", "YuFragment");
        intent.putExtra(KEY_SHOULD_REFRESH, true);
        startActivity(intent);
    }

    /**
     * Returns the same list reference it receives, including null.
     */
    public static List requireList(List it) {
        return it;
    }

    private void startRequiredTermsActivity() {
    }

    @Override
    public int provideAnalyticsId() {
        return -1;
    }
}
