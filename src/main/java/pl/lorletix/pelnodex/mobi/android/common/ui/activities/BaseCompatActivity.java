package pl.lorletix.pelnodex.mobi.android.common.ui.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the older AppCompat screens (the tutorial). They take their whole behaviour from
 * AppCompatActivity.
 */
public class BaseCompatActivity extends AppCompatActivity {
}
