/*
 * Shows an onboarding pager that invites the user to register, with a count of remaining days when
 * that count is above zero. It reads from SkipLoginPrefs whether the user may skip. skipAllowed,
 * read once in onCreate, governs three paths: the later button, Back, and how registration is
 * launched. When skipping is allowed, Back and the later button leave normally and registration
 * replaces this screen. Otherwise the later button is hidden and Back sends an exit broadcast. In
 * that case this screen stays open until registration returns RESULT_OK.
 */
package pl.lorletix.pelnodex.mobi.android.base.ui.activities.skiplogin;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;

import java.util.Collections;

import pl.lorletix.pelnodex.mobi.android.base.R;
import pl.lorletix.pelnodex.mobi.android.base.SkipLoginPrefs;
import pl.lorletix.features.login.AccountStartActivity;
import app.core.runtime.RegistrationMode;
import pl.lorletix.pelnodex.mobi.android.common.config.AppConfig;
import app.analytics.pager.AnalyticsViewPager;
import pl.lorletix.pelnodex.mobi.android.common.services.common.closeapp.CloseAppManager;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.AbstractActivity;

public class SkipLoginActivity extends AbstractActivity {

    AnalyticsViewPager viewPager;
    SkipLoginPagerAdapter pagerAdapter;

    private boolean skipAllowed;
    /**
     * Request code for the forced registration launch; onActivityResult only acts on this code.
     */
    private final int REQUEST_CODE_LOGIN = 21321;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_skip_login);

        viewPager = (AnalyticsViewPager) findViewById(R.id.skip_viewpager);
        TabLayout pageIndicator = (TabLayout) findViewById(R.id.skip_step_progress);
        TextView laterButton = (TextView) findViewById(R.id.skip_later_button);
        LinearLayout remainingLayout = (LinearLayout) findViewById(R.id.skip_days_layout);
        TextView remainingText = (TextView) findViewById(R.id.skip_remaining);
        TextView remainingDays = (TextView) findViewById(R.id.skip_days);
        Button registerButton = (Button) findViewById(R.id.skip_register_button);

        pagerAdapter = new SkipLoginPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        pageIndicator.setupWithViewPager(viewPager);

        int daysLeft = SkipLoginPrefs.getDaysLeft();
        // The days count is passed to the pager as an extra "days_left" parameter next to its page
        // tracking.
        viewPager.setAdditionalParams(Collections.singletonList(new Pair<>("days_left", daysLeft)));
        skipAllowed = SkipLoginPrefs.isSkipAllowed();

        // For example, daysLeft 3 selects the plural form for 3 and formats 3 as its argument; 0
        // or a negative value hides the whole remaining-days layout.
        if (daysLeft > 0) {
            remainingText.setText(getResources().getQuantityString(R.plurals.skip_login_remaining, daysLeft));
            remainingDays.setText(getResources().getQuantityString(R.plurals.skip_login_days_count, daysLeft, daysLeft));
        } else {
            remainingLayout.setVisibility(View.GONE);
        }

        if (skipAllowed) {
            laterButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        } else {
            laterButton.setVisibility(View.GONE);
        }

        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current page is notified before any activity is started.
                pagerAdapter.getPage(viewPager.getCurrentItem()).onRegisterClicked();

                Intent registerIntent = new Intent(SkipLoginActivity.this, AccountStartActivity.class);
                // When skipping is allowed, registration replaces this screen; otherwise it is
                // launched for a result in the forced register-only mode and this screen waits for
                // it.
                if (skipAllowed) {
                    startActivity(registerIntent);
                    finish();
                } else {
                    registerIntent.putExtra(AppConfig.getLoginModeExtraKey(), RegistrationMode.REGISTER_ONLY_FORCED.value());
                    startActivityForResult(registerIntent, REQUEST_CODE_LOGIN);
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the current page is tracked again each time the screen becomes
        // visible, not only on first creation.
        viewPager.trackCurrentPage();
    }

    @Override
    public void onBackPressed() {
        // When skipping is not allowed, Back does not close this screen; it sends an exit
        // broadcast tagged with this class name instead.
        if (skipAllowed) {
            super.onBackPressed();
        } else {
            CloseAppManager.sendExitBroadcast(this, "SkipLoginActivity");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful forced registration closes this screen; a cancelled one leaves the
        // user here.
        if (requestCode == REQUEST_CODE_LOGIN && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }
}
