package pl.lorletix.pelnodex.mobi.android.common.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import app.ui.binding.ActivityRegistrationInfoBinding;

import pl.lorletix.features.login.AccountStartActivity;

/**
 * Shown to a signed-out user who opens a part of the dashboard that needs an account: it tells
 * what registering gives, and its button opens the sign-in and registration screen.
 */
public class RegistrationInfoActivity extends AbstractActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityRegistrationInfoBinding binding = ActivityRegistrationInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.nextButton.setOnClickListener(view -> {
            startActivity(new Intent(this, AccountStartActivity.class));
            finish();
        });
    }

    @Override
    public int provideAnalyticsId() {
        return 87;
    }
}
