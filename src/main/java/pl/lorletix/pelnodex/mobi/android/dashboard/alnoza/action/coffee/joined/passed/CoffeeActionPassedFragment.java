/*
 * Builds a fixed zero-duration timer label for the passed state of the coffee action and shows it
 * once the view exists. The label joins two localized unit strings with zeros, then a span builder
 * is given each unit string as the text to style with a bold typeface loaded from the app's assets
 * at a size taken from a dimension resource.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.coffee.joined.passed;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.utils.FontsTypefaceSpan;
import app.device.TextHelper;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.controller.fragment.BaseFragment;

public class CoffeeActionPassedFragment extends BaseFragment {

    @BindView(R.id.timer)
    TextView timer;

    /**
     * Attaches an empty arguments bundle, so getArguments() returns a non-null bundle for this
     * instance.
     */
    public static CoffeeActionPassedFragment newInstance() {
        CoffeeActionPassedFragment fragment = new CoffeeActionPassedFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_coffee_action_passed, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The timer text is set once here and nothing in this class changes it afterwards.
        showTimerText();
    }

    private void showTimerText() {
        String hoursText = AppContext.getContext().getResources().getString(R.string.hour_unit);
        String minutesText = AppContext.getContext().getResources().getString(R.string.min_unit);
        // With an hour unit of "h" and a minute unit of "min", the label becomes "00h 00min"; the
        // space sits before the second zero pair.
        String timeInitialLabel = "00" + hoursText + " 00" + minutesText;
        // The typeface is read from assets again on every call, which means each time the view is
        // created.
        Typeface boldCustomFont = Typeface.createFromAsset(AppContext.getContext().getAssets(), "fonts/Lato-Heavy.ttf");
        // getDimension returns the size in pixels, already scaled for the display.
        float textSize = AppContext.getContext().getResources().getDimension(R.dimen.evlanor_coffee_date_text_size);

        // Both spans get the same typeface and size; the empty first argument and trailing 0 are
        // passed as they stand.
        Spannable timerText = new TextHelper.SpanBuilder(timeInitialLabel)
                .addTypeface(new FontsTypefaceSpan("", boldCustomFont, textSize, 0), hoursText)
                .addTypeface(new FontsTypefaceSpan("", boldCustomFont, textSize, 0), minutesText)
                .build();

        timer.setText(timerText);
    }

}
