package pl.lorletix.pelnodex.mobi.android.dashboard.insurance;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.io.Serializable;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.conditions.ConditionType;

/**
 * Base of the insurance requirement screens (Yu, CUK). It reads the screen's model from the intent
 * under the subclass's key and shows the subclass's main fragment for it, once, under the
 * subclass's tag, with the action bar in the subclass's colour.
 */
public abstract class InsuranceBaseActivity extends AppCompatActivity {

    /**
     * The model passed under getArgsKey(); null when the intent carries none.
     */
    protected Serializable model;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_layout);
        model = getIntent().getSerializableExtra(getArgsKey());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, getPrimaryColor())));
            getSupportActionBar().setSubtitle(getSubtitle());
        }
        // A fragment restored under the tag is kept rather than replaced.
        if (getSupportFragmentManager().findFragmentByTag(getFragmentTag()) == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.content_layout, createFragment(), getFragmentTag())
                    .commit();
        }
    }

    protected abstract ConditionType getScreen();

    protected abstract String getFragmentTag();

    protected abstract Fragment createFragment();

    protected abstract String getArgsKey();

    protected abstract int getPrimaryColor();

    protected String getSubtitle() {
        return null;
    }

    protected String getHint() {
        return null;
    }

    protected String getAddAnotherCarKey() {
        return null;
    }

    protected String getRefreshOfferKey() {
        return null;
    }
}
