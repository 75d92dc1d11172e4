/*
 * Configures the shared insurance screen base for one condition screen. It supplies the condition
 * type, the fragment tag and the argument key. It builds the main fragment from the inherited
 * model and names the main color resource. It returns no subtitle and no hint.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.yu;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.conditions.ConditionType;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.InsuranceBaseActivity;
import pl.lorletix.pelnodex.mobi.android.dashboard.yu.fragment.YuActivityMainFragment;

public class YuActivity extends InsuranceBaseActivity {

    private final List<YuListItem> items = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected ConditionType getScreen() {
        return ConditionType.YU_CONDITIONS;
    }

    @Override
    protected String getFragmentTag() {
        return "YuActivityMainFragment";
    }

    @Override
    protected Fragment createFragment() {
        // model is inherited from the base activity and is handed to the fragment factory as a
        // Serializable argument.
        return YuActivityMainFragment.newInstance(model);
    }

    @Override
    protected String getArgsKey() {
        return "yu_model_bundle_arg";
    }

    @Override
    protected String getSubtitle() {
        return null;
    }

    @Override
    protected String getHint() {
        return null;
    }

    @Override
    protected int getPrimaryColor() {
        return R.color.yu_color_main;
    }

}
