package app.settings2;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.widgets.BaseActivity;
import app.ui.widgets.ScreenUtils;
import app.prefs.AppPreferencesHolder;
import app.prefs.OnOffPoiPreferences;
import app.prefs.PoiType;
import app.prefs.PreferenceKey2;

import pl.lorletix.features.settings.R;

import settings.list.SettingItem;

/**
 * Base for settings screens. It binds checkable buttons to stored preferences and drives the
 * custom action bar title, the extra button and the slide transitions.
 */
public abstract class BaseSettingsActivity extends BaseActivity {

    public static final int FINISH_REQUEST_CODE = 12345;

    public static final int FINISH_RESULT_CODE = 54321;

    /**
     * Dodanie checkbox'a z checked = inicjalnyValue
     * onCheckListener = void onCompoundButtonChanged(PoiType poiType, boolean b)
     **/
    public void addCompoundButton(CompoundButton cButton, PoiType poiType) {
        // The tag is how the shared listener learns which POI type changed, so the button's tag
        // must not be reused for anything else.
        cButton.setTag(poiType);
        // On a fresh button, the state is set before the listener is attached, so loading the
        // stored value is not reported back as a change.
        cButton.setChecked(OnOffPoiPreferences.isEnabled(poiType, getApplicationContext()));
        cButton.setOnCheckedChangeListener(OnCheckedPoi);
        // ARGB colour with 0x66 alpha, used as the text selection highlight.
        cButton.setHighlightColor(Color.parseColor("#66009688"));
    }

    /**
     * Ignores buttons whose tag is not a PoiType, such as one retagged with a PreferenceKey2 by
     * refreshCompoundButton.
     */
    private CompoundButton.OnCheckedChangeListener OnCheckedPoi = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            Object object = compoundButton.getTag();
            if (object != null) {
                if (object instanceof PoiType) {
                    PoiType poiType = (PoiType) object;
                    onCompoundButtonChanged(poiType, b);

                }
            }
        }
    };

    /**
     * Shared by both PreferenceKey2 overloads. The tag carries the key to write.
     */
    private CompoundButton.OnCheckedChangeListener OnChecked = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            Object object = compoundButton.getTag();
            if (object != null) {
                if (object instanceof PreferenceKey2) {
                    PreferenceKey2 preferencesType = (PreferenceKey2) object;
                    onCompoundButtonChanged(preferencesType, b);

                }
            }
        }
    };

    /**
     * Dodanie checkbox'a z checked = inicjalnyValue
     * onCheckListener = void onCompoundButtonChanged(PreferenceKey2 preferencesType, boolean b)
     **/
    public void addCompoundButton(CompoundButton cButton, PreferenceKey2 preferencesType) {
        cButton.setTag(preferencesType);
        cButton.setChecked(AppPreferencesHolder.getAppPreferences().getBooleanPref(preferencesType));
        cButton.setOnCheckedChangeListener(OnChecked);
        cButton.setHighlightColor(Color.parseColor("#66009688"));
    }

    /**
     * Dodanie checkbox'a z checked = inicjalnyGlobalValue && inicjalnyProfile
     * onCheckListener = void onCompoundButtonChanged(PreferenceKey2 preferencesType, boolean b)
     **/
    public void addCompoundButton(CompoundButton cButton, PreferenceKey2 globalPreferencesType, PreferenceKey2 profilePreferencesType) {
        // Only the global key is tagged, so toggling writes the global preference alone. The
        // profile key only affects the initial state.
        cButton.setTag(globalPreferencesType);
        // The button starts checked only when both preferences are true.
        cButton.setChecked(
                AppPreferencesHolder.getAppPreferences().getBooleanPref(globalPreferencesType) &&
                        AppPreferencesHolder.getAppPreferences().getBooleanPref(profilePreferencesType));
        cButton.setOnCheckedChangeListener(OnChecked);
        cButton.setHighlightColor(Color.parseColor("#66009688"));
    }

    /**
     * The default only stores the value. Subclasses may override this to react to the change as
     * well.
     */
    public void onCompoundButtonChanged(PreferenceKey2 preferencesType, boolean b) {
        AppPreferencesHolder.getAppPreferences().putBooleanPref(preferencesType, b);
    }

    public void onCompoundButtonChanged(PoiType poiType, boolean b) {
        OnOffPoiPreferences.setEnabled(poiType, b, getApplicationContext());
    }

    /**
     * The listener stays attached. If OnChecked is set, a state change here fires it and writes
     * the value back to the same key.
     */
    public void refreshCompoundButton(CompoundButton cButton, PreferenceKey2 preferencesType) {
        cButton.setTag(preferencesType);
        cButton.setChecked(AppPreferencesHolder.getAppPreferences().getBooleanPref(preferencesType));
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public SettingItem createItem(Class<?> cls, int resId, int drawableRes) {
        return new SettingItem(cls, this.getString(resId), drawableRes);
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow acts as back. The event is still passed to super afterwards.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    public void onBackClick(View view) {
        finish();
        slideInLeft();
    }

    @Override
    public void setTitle(CharSequence title) {
        // The title goes into the custom action bar view, not the window title. Screens without
        // that view ignore the call.
        TextView titleView = (TextView) findViewById(R.id.actionbar_title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    public void setTitle(int titleId) {
        // Resolves the string and delegates, so both overloads use the custom view.
        this.setTitle(getString(titleId));
    }

    public void setExtraButton(int imageResId, View.OnClickListener onClickListener) {
        // Screens without the extra button view ignore this call.
        ImageButton extraButton = (ImageButton) findViewById(R.id.actionbar_extraButton);
        if (extraButton != null) {
            extraButton.setImageResource(imageResId);
            extraButton.setOnClickListener(onClickListener);
            extraButton.setVisibility(View.VISIBLE);
        }
    }

    public void setExtraButton(Drawable drawable, View.OnClickListener onClickListener) {
        ImageButton extraButton = (ImageButton) findViewById(R.id.actionbar_extraButton);
        if (extraButton != null) {
            // Converts 9dp to pixels and truncates to int, e.g. 27 px at density 3.0.
            float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9, this.getResources().getDisplayMetrics());
            int intPadding = (int) padding;
            extraButton.setAdjustViewBounds(true);
            extraButton.setPadding(intPadding, intPadding, intPadding, intPadding);
            // CENTER_INSIDE only scales the drawable down to fit inside the padding, never up.
            extraButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            extraButton.setImageDrawable(drawable);
            extraButton.setOnClickListener(onClickListener);
            extraButton.setVisibility(View.VISIBLE);
        }
    }

    public void slideInLeft() {
        ScreenUtils.applySlideInLeft(this);
    }

    public void slideInRight() {
        ScreenUtils.applySlideInRight(this);
    }

}
