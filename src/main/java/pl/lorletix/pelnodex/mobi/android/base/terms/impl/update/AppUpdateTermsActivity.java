/*
 * Terms screen shown after an app update. It uses the update-specific error message and a
 * presenter backed by a CarRepository over the shared preferences provider. The terms text is
 * hidden unless the rules statement is required, and closing the flow only finishes the activity
 * without setting a result here.
 */
package pl.lorletix.pelnodex.mobi.android.base.terms.impl.update;

import android.os.Bundle;

import androidx.annotation.StringRes;

import pl.lorletix.pelnodex.mobi.android.base.R;
import pl.lorletix.pelnodex.mobi.android.base.terms.AbstractTermsActivity;
import pl.lorletix.pelnodex.mobi.android.base.terms.TermsContract;
import pl.lorletix.pelnodex.mobi.android.common.providers.PreferencesProvider;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.bigdata.StatementType;
import pl.lorletix.pelnodex.mobi.android.dashboard.data.CarRepository;

public class AppUpdateTermsActivity extends AbstractTermsActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.terms_header;
    }

    @Override
    protected int getSubmitTextResId() {
        return R.string.next_text_upper_case;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked after super.onCreate. The terms text stays visible only when
        // NEW_PELNODEX_RULES_V3 is among the required statements.
        if (!getRequiredStatements().contains(StatementType.NEW_PELNODEX_RULES_V3)) {
            hideTermsView();
        }
    }

    @Override
    @StringRes
    protected int getErrorMsgResId() {
        return R.string.terms_update_agreement_error_msg;
    }

    @Override
    protected TermsContract.TermsPresenter createPresenter() {
        // Unlike the required-terms screen, this passes no vehicle-save callback, only the view
        // and the repository.
        return new AppUpdateTermsPresenter(this, new CarRepository(PreferencesProvider.getInstance()));
    }

    @Override
    public void finishFlow() {
        // Calls finish() alone, so any result set earlier by the presenter or the base class is
        // what the caller receives.
        finish();
    }
}
