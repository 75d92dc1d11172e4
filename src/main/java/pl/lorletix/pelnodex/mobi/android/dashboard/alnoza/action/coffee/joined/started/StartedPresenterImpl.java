package pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.coffee.joined.started;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;

import java.util.Locale;

import app.device.TextHelper;
import app.events2.EventReceiver;
import coffee.service.event.CoffeeEvent;
import coffee.service.event.CoffeeEventHolder;
import pl.lorletix.pelnodex.mobi.android.common.utils.FontsTypefaceSpan;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.coffee.joined.success.CoffeeActionSuccessFragment;

/**
 * Shows what CoffeeService publishes while the user drives: each CoffeeEvent gives the driving
 * time and the thanks received; the CoffeeEventHolder it posts once a coffee is assigned moves
 * the screen on to the won coffee.
 */
public class StartedPresenterImpl implements CoffeeStartedContract.StartedPresenter {

    private final CoffeeStartedContract.StartedView view;
    private final EventReceiver eventReceiver = new EventReceiver(this);

    public StartedPresenterImpl(CoffeeStartedContract.StartedView view) {
        this.view = view;
    }

    @Override
    public void initialize() {
        eventReceiver.subscribeTo(CoffeeEvent.class, this::showStatus);
        eventReceiver.subscribeTo(CoffeeEventHolder.class, holder -> view.forwardFragment(CoffeeActionSuccessFragment.newInstance()));
    }

    @Override
    public void unitialize() {
        eventReceiver.unsubscribeAll();
    }

    private void showStatus(CoffeeEvent event) {
        view.showThanksCount(String.valueOf(event.getThanks()));
        Context context = view.getContext();
        if (context != null) {
            view.showTimer(formatTime(context, event.getHours(), event.getRemainderMinutes()));
        }
    }

    /**
     * "02h 05min", the units in the bold font the passed-action screen uses for its zeroed timer.
     */
    private static Spannable formatTime(Context context, long hours, long minutes) {
        String hoursText = context.getResources().getString(R.string.hour_unit);
        String minutesText = context.getResources().getString(R.string.min_unit);
        String label = String.format(Locale.US, "%02d", hours) + hoursText + " " + String.format(Locale.US, "%02d", minutes) + minutesText;
        Typeface boldCustomFont = Typeface.createFromAsset(context.getAssets(), "fonts/Lato-Heavy.ttf");
        float textSize = context.getResources().getDimension(R.dimen.evlanor_coffee_date_text_size);
        return new TextHelper.SpanBuilder(label)
                .addTypeface(new FontsTypefaceSpan("", boldCustomFont, textSize, 0), hoursText)
                .addTypeface(new FontsTypefaceSpan("", boldCustomFont, textSize, 0), minutesText)
                .build();
    }
}
