/*
 * Shows a drive-style progress card for the DashboardData passed in the arguments. onCreate reads
 * the model and picks which details layout to nest, based on vehicle ownership and the streak
 * value. It also decides whether a discount may be shown. onCreateView inflates the shell, nests
 * that layout, binds views and model data, and may show the add-car and welcome dialogs, each
 * gated by a stored preference flag. The progress value is computed once in updateProgressLabels
 * and then shared by the bar, the card alignment and the seek-bar listener. Clicks on the card, on
 * the change-car button and on the add-car dialog end in launchInsuranceActivity.
 */
package app.offers.welcome.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.YuDiscountInfoActivity;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.filldata.vehiclevariant.search.YuVehicleManualSearchActivity;

import app.action2.FeaturesProvider;
import app.coupon.base.SelectableFragment;
import app.dashboard.profile.DashboardData;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import insurance.yu.dialog.AbstractYuDialog;
import insurance.yu.dialog.AddCarDialog;
import yu.buy.resume.PriceCalculator;

public class YuDriveStyleProgressFragment extends SelectableFragment {

    public static final String TAG = "YuDriveStyleProgressFragment";
    /**
     * Request code passed with every insurance-activity launch, whether it starts from the parent
     * fragment's activity, this fragment's activity or the fragment itself.
     */
    public static final int REQUEST_CODE_INSURANCE = 36574;

    /**
     * The first DAYS_REQUIRED days are counted, then ROUTES_REQUIRED routes. These thresholds also
     * set the alignment bands in updateDetailsGravity.
     */
    public static final int ROUTES_REQUIRED = 10;
    public static final int DAYS_REQUIRED = 30;


    private DashboardData model;
    /**
     * Kept as-is when the arguments carry no model or the model is not valid.
     */
    private int layoutResId = R.layout.fragment_yu_drive_style_add_car;
    /**
     * Overwritten by the model's streak whenever a model is present. It is compared against 8, 9
     * and 11 for layout choice and click handling.
     */
    private int stage = 13;
    /**
     * Written only by updateProgressLabels. It must be set before the bar, the alignment or the
     * snap-back listener read it.
     */
    private int progress;

    private ViewGroup detailsContainer;
    private LinearLayout discountLayout;
    private TextView detailsName;
    private TextView detailsPlate;
    private SeekBar progressBar;
    private TextView tracksLabel;
    private ImageView checkpointIcon;
    private TextView subtitleText;

    private boolean showDiscount;
    /**
     * Cleared only for the added-car layout. While true, updateDiscountVisibility leaves the
     * discount layout as inflated.
     */
    private boolean hidePlaceholder = true;
    private AbstractYuDialog addCarDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey("YU_MODEL")) {
            model = (DashboardData) getArguments().getSerializable("YU_MODEL");
            stage = model.getStreak();
            // Ownership is checked before the streak, so a vehicle that is not the user's gets the
            // add-own-car layout whatever its streak. An own vehicle with streak 9 gets the
            // change-owner layout.
            if (model.isValid()) {
                if (!model.getVehicle().isMyVehicle()) {
                    layoutResId = R.layout.fragment_yu_drive_style_add_own_car;
                } else if (stage == 8) {
                    layoutResId = R.layout.fragment_yu_drive_style_company_car;
                } else if (stage == 9) {
                    layoutResId = R.layout.fragment_yu_drive_style_change_owner;
                } else if (stage == 11) {
                    layoutResId = R.layout.fragment_yu_drive_style_eurotax_error;
                } else {
                    layoutResId = R.layout.fragment_yu_drive_style_added_car;
                    hidePlaceholder = false;
                }
            }
        }
        showDiscount = false;
        if ((PriceCalculator.isPriceChanged(model) || PriceCalculator.isPromoPeriod())) {
            showDiscount = true;
        }

        // After recreation the fragment manager may already hold the dialog, but the listener
        // field is not restored with it, so the listener is attached again here.
        restoreAddCarDialog();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_yu_drive_style_progress, container, false);
        detailsContainer = root.findViewById(R.id.yu_drive_style_details);
        // Inflating with a null parent drops the nested root's XML layout parameters.
        detailsContainer.addView(inflater.inflate(layoutResId, null));

        bindViews(root);

        // With no model, nothing is bound and the add-car dialog is skipped, but the welcome
        // dialog can still appear.
        if (model != null) {
            bindModel(model);
            showAddCarDialogOnce();
        }
        showWelcomeDialog();
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound progressBar and detailsContainer, which the listeners
        // below need.
        setupListeners();
    }

    private void setupListeners() {
        // The change and fix buttons are looked up only when the eurotax layout was inflated. Every
        // other layout makes the whole details container clickable.
        if (layoutResId == R.layout.fragment_yu_drive_style_eurotax_error) {
            detailsContainer.findViewById(R.id.yu_eurotax_change_car).setOnClickListener(this::onChangeCarClick);
            detailsContainer.findViewById(R.id.yu_eurotax_fix_car).setOnClickListener(this::openManualCarSearch);
        } else {
            detailsContainer.setOnClickListener(this::onDetailsClick);
        }
        // The progress bar is display-only: any change snaps back to the computed progress
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                seekBar.setProgress(YuDriveStyleProgressFragment.this.progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Consume all touches so the user cannot drag the thumb
        progressBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    private void bindViews(View root) {
        discountLayout = root.findViewById(R.id.discount_layout);
        progressBar = root.findViewById(R.id.yu_drive_style_progress);
        tracksLabel = root.findViewById(R.id.yu_drive_style_tracks);
        detailsName = detailsContainer.findViewById(R.id.yu_drive_style_details_name);
        detailsPlate = detailsContainer.findViewById(R.id.yu_drive_style_details_plate);
        checkpointIcon = root.findViewById(R.id.yu_drive_style_checkpoint);
        subtitleText = root.findViewById(R.id.yu_drive_style_subtitle);
    }

    private void bindModel(DashboardData model) {
        // Labels first, because they compute progress, which setProgress and updateDetailsGravity
        // then read.
        updateProgressLabels();
        updateDiscountVisibility();
        progressBar.setProgress(progress);
        updateDetailsGravity();
        // Name and plate are filled only for a valid model. Otherwise the layout's own text stays.
        if (model.isValid()) {
            detailsName.setText(String.format("%s %s", model.getVehicle().getBrand(), model.getVehicle().getModel()));
            detailsPlate.setText(model.getVehicle().getRegistrationNumber());
        }
    }

    private void showAddCarDialogOnce() {
        // The flag is set before the dialog is shown, so the dialog appears at most once per
        // stored preferences, and only for a model that is not valid.
        if (!AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.YU_ADD_CAR_DIALOG_SHOWED) &&
                !model.isValid()) {
            AppPreferencesHolder.getAppPreferences().putBooleanPref(PreferenceKey2.YU_ADD_CAR_DIALOG_SHOWED, true);
            addCarDialog = AddCarDialog.newInstance();
            addCarDialog.setConfirmListener(dismissListener);
            addCarDialog.show(getFragmentManager(), "YuAddCarDialog");
        }
    }

    private void showWelcomeDialog() {
        // Clearing the flag first makes this a one-time dialog. The tag check avoids stacking a
        // second copy when the child manager already holds one.
        if (AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.SHOW_YU_WELCOME_DIALOG)) {
            AppPreferencesHolder.getAppPreferences().putBooleanPref(PreferenceKey2.SHOW_YU_WELCOME_DIALOG, false);
            if (getChildFragmentManager().findFragmentByTag("YuWelcomeDialogFragment") == null) {
                WelcomeDialogFragment
                        .newInstance(false)
                        .show(getChildFragmentManager(), "YuWelcomeDialogFragment");
            }
        }
    }

    private void restoreAddCarDialog() {
        if (getFragmentManager().findFragmentByTag("YuAddCarDialog") != null) {
            addCarDialog = (AbstractYuDialog) getFragmentManager().findFragmentByTag("YuAddCarDialog");
            addCarDialog.setConfirmListener(dismissListener);
        }
    }



    private void onDetailsClick(View v) {
        // The click is ignored only for a valid model at streak 9. An invalid model, or any other
        // streak, launches the insurance flow.
        if (!model.isValid() || stage != 9) {
            launchInsuranceActivity();
        }
    }

    private void updateDetailsGravity() {
        // Bands of ROUTES_REQUIRED: progress 5 aligns left, 15 centres, and 20 or more aligns
        // right. For example, 3 routes give progress 18, which centres.
        if (progress < ROUTES_REQUIRED) {
            setDetailsGravity(Gravity.LEFT);
        } else if (progress >= ROUTES_REQUIRED && progress < ROUTES_REQUIRED * 2) {
            setDetailsGravity(Gravity.CENTER_HORIZONTAL);
        } else {
            setDetailsGravity(Gravity.RIGHT);
        }
    }

    private void setDetailsGravity(int gravity) {
        // Fresh WRAP_CONTENT parameters replace whatever the container had. The gravity field is
        // honoured when the container's parent is a LinearLayout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = gravity;
        detailsContainer.setLayoutParams(params);
    }

    private void updateProgressLabels() {
        String text = "";
        int value = 0;

        // While the rating is under DAYS_REQUIRED, the label clamps negatives to 0, but progress
        // takes the raw rating. For example, rating 12 gives "12 of 30" and progress 12.
        if (model.getRating() < DAYS_REQUIRED) {
            value = model.getRating() < 0 ? 0 : model.getRating();
            text = getString(R.string.yu_registration_days_completed, value, DAYS_REQUIRED);
            progress = model.getRating();
        } else if (model.getRating() >= DAYS_REQUIRED) {
            value = model.getRemaining() < 0 ? 0 : model.getRemaining();
            // Once remaining reaches ROUTES_REQUIRED, the offer subtitle and checkpoint icon
            // appear and the count is capped. For example, remaining 14 shows 10 of 10.
            if (value >= ROUTES_REQUIRED) {
                subtitleText.setText(R.string.yu_check_offer_subtitle);
                checkpointIcon.setVisibility(View.VISIBLE);
                value = ROUTES_REQUIRED;
            }
            text = getString(R.string.yu_routes_completed, value, ROUTES_REQUIRED);
            // Each route is worth 6 bar units, so 4 routes give 24 and the cap of 10 gives 60.
            progress = value * 6;
        }

        tracksLabel.setText(text);
    }

    private void updateDiscountVisibility() {
        // Only the added-car layout reaches the branch below.
        if (hidePlaceholder) {
            return;
        }
        if (showDiscount) {
            discountLayout.setVisibility(View.VISIBLE);
            discountLayout.setOnClickListener(this::openDiscountInfo);
        } else {
            discountLayout.setVisibility(View.GONE);
        }
    }

    private void openDiscountInfo(View v) {
        getActivity().startActivity(new Intent(getActivity(), YuDiscountInfoActivity.class));
    }


    private void openManualCarSearch(View v) {
        Intent intent = new Intent(getActivity(), YuVehicleManualSearchActivity.class);
        // The extra is added only when both the model and its state are present.
        if (model != null && model.getState() != null) {
            intent.putExtra("EXTRA_INSURANCE_ID", 0);
        }
        intent.putExtra("EXTRA_FROM_VEHICLE_CHANGE",true);
        // This result returns to the hosting activity under 21432, not REQUEST_CODE_INSURANCE.
        getActivity().startActivityForResult(intent, 21432);
    }

    private void onChangeCarClick(View v) {
        launchInsuranceActivity();
    }


    /**
     * Both branches build the same add-car intent from the camera feature. The launch prefers the
     * parent fragment's activity, then this fragment's activity, then the fragment itself.
     */
    private void launchInsuranceActivity() {

        Intent intent = null;

        if(model.isValid()){
            intent = FeaturesProvider.getCameraFeature().createAddInsuranceCarIntent(getContext());

        } else {
            intent = FeaturesProvider.getCameraFeature().createAddInsuranceCarIntent(getContext());
        }
        if (getParentFragment() != null) {
            getParentFragment().getActivity().startActivityForResult(intent, REQUEST_CODE_INSURANCE);
        } else if (getActivity() != null) {
            getActivity().startActivityForResult(intent, REQUEST_CODE_INSURANCE);
        } else {
            startActivityForResult(intent, REQUEST_CODE_INSURANCE);
        }
    }

    /**
     * Shared by a freshly shown dialog and a restored one. It starts the insurance flow, then
     * dismisses the dialog if one is held.
     */
    private View.OnClickListener dismissListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            launchInsuranceActivity();
            if (addCarDialog != null) {
                addCarDialog.dismiss();
            }
        }
    };

    /**
     * The model travels as a Serializable under "YU_MODEL", which onCreate reads back.
     */
    public static YuDriveStyleProgressFragment newInstance(DashboardData model) {
        Bundle args = new Bundle();
        args.putSerializable("YU_MODEL", model);
        YuDriveStyleProgressFragment fragment = new YuDriveStyleProgressFragment();
        fragment.setArguments(args);
        return fragment;
    };

    @Override
    public int provideAnalyticsId() {
        return 21003;
    }
}
