/*
 * Shows the rules screen and returns RESULT_OK only when the checkbox is ticked and the accept
 * button pressed, which also stores "reg246" as true in the default shared preferences. Back
 * returns RESULT_CANCELED. Tapping the rules text opens WebViewActivity on the rules page.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;
import pl.lorletix.pelnodex.mobi.android.resources.R;
import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.settings.BaseSettingsActivity;

public class NewRulesActivity extends BaseSettingsActivity {
    private CheckBox rulesCheckBox;
    private TextView rulesText;
    private Activity activity;
    private Button acceptButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_rules);
        setSupportActionBar((Toolbar) findViewById(R.id.pelnodex_toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.setTitle(R.string.dvr_text_title);

        // Kept so the anonymous listeners can use the activity, since "this" inside them is the
        // listener.
        activity = this;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppContext.getContext());

        acceptButton = (Button) findViewById(R.id.nextButton);
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // rulesCheckBox is assigned a few lines later in onCreate, but clicks arrive only
                // after onCreate returns, so it is set by then.
                if (rulesCheckBox.isChecked()) {
                    // apply writes to disk in the background, but readers of the same preferences
                    // see true at once.
                    prefs.edit().putBoolean("reg246", true).apply();
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // Without the tick, nothing is stored and the screen stays open with an alert.
                    Crouton.makeText(activity, R.string.account_accept_rules, Style.ALERT).show();
                }
            }
        });
        rulesCheckBox = (CheckBox) findViewById(R.id.checkBox_rules);
        rulesText = (TextView) findViewById(R.id.text_rules);
        rulesText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra(WebViewActivity.EXTRA_URL, activity.getString(R.string.dvr_rules_page));
                activity.startActivity(intent);
                ActivityNavigator.onActivityStarted(activity);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed closes the activity, so the caller receives
        // the cancel.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
        finish();
    }
}
