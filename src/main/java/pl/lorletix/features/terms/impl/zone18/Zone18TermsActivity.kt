/*
 * Terms screen on a lipstick background with white_four text, checkbox tint and theme, driven by a
 * StatementPickerPresenter sending through StatementSenderImpl. The terms view and top layout are
 * always hidden, and both the back button and close end the activity.
 */
package pl.lorletix.features.terms.impl.zone18

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import app.terms.AbstractTermsActivity
import app.terms.TermsContract
import app.statement.picker.StatementPickerPresenter
import app.statement.sync.StatementSenderImpl
import app.addcar.AnalyticsEvent
import pl.lorletix.features.terms.R

class Zone18TermsActivity : AbstractTermsActivity() {

    override fun provideAnalyticsId(): Int = -1


    override fun createPresenter(): TermsContract.TermsPresenter {
        return StatementPickerPresenter(this, StatementSenderImpl());
    }

    override fun getLayoutRes(): Int {
        return R.layout.terms_zone_18_header
    }

    override fun getCheckBoxTint(): Int {
        return R.color.white_four
    }

    override fun getTextColor(): Int {
        return R.color.white_four
    }

    override fun getSubmitTextRes(): Int {
        return R.string.next_text_upper_case
    }

    override fun getThemeColorRes(): Int {
        return R.color.white_four
    }

    override fun getErrorMessageRes(): Int {
        return R.string.terms_zone18_agreement_error_msg
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // savedInstanceState is null only on a fresh start, so the analytics event is not sent
        // again when a configuration change recreates the activity.
        if (savedInstanceState == null) {
            AnalyticsEvent.newBuilder(1)
                    .addInteger("current_screen", 140)
                    .send()
        }
        hideTermsView()
        setBackgroundColor(R.color.lipstick)
        setTopLayoutVisible(false)
        // The back image routes through close, which finishes the activity.
        findViewById<ImageView>(R.id.backBtn).setOnClickListener(this::onBackButtonClick);
    }

    private fun onBackButtonClick(view: View) {
        close()
    }

    override fun close() {
        finish()
    }
}
