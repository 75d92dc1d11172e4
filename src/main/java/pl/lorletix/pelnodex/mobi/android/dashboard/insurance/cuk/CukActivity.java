/*
 * Configures the shared insurance activity for the CUK flow by overriding its hooks: which
 * conditions screen applies, which tag, bundle keys and primary color to use, and how to build the
 * main fragment from the inherited model.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.cuk;

import android.os.Bundle;
import android.os.PersistableBundle;
import androidx.fragment.app.Fragment;

import pl.lorletix.pelnodex.mobi.android.common.ui.activities.contract.ActivityContract;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.conditions.ConditionType;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.InsuranceBaseActivity;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.cuk.main.fragment.CukActivityMainFragment;

public class CukActivity extends InsuranceBaseActivity implements ActivityContract {

    /**
     * Only forwards to super; Android calls this overload only for activities set to persist
     * across reboots.
     */
    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected ConditionType getScreen() {
        return ConditionType.CUK_CONDITIONS;
    }

    @Override
    protected String getFragmentTag() {
        return "CukActivityMainFragment";
    }

    @Override
    protected Fragment createFragment() {
        // Hands the inherited model to the fragment, which stores it under its own argument key.
        return CukActivityMainFragment.newInstance(model);
    }

    @Override
    protected String getArgsKey() {
        return "cuk_model_bundle_arg";
    }

    @Override
    protected String getAddAnotherCarKey() {
        return "cuk_add_another_car";
    }

    @Override
    protected String getRefreshOfferKey() {
        return "cuk_refresh_offer";
    }

    @Override
    protected int getPrimaryColor() {
        // A color resource id, not a resolved color value.
        return R.color.cuk_color_main;
    }

}
