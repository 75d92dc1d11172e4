package pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.coffee.joined.started;

import android.content.Context;
import android.text.Spannable;

import androidx.fragment.app.Fragment;

/**
 * View and presenter of the running coffee action: driving time and thanks so far.
 */
public interface CoffeeStartedContract {

    interface StartedView {
        Context getContext();

        void showThanksCount(String thanksCount);

        void showTimer(Spannable text);

        void forwardFragment(Fragment fragment);
    }

    interface StartedPresenter {
        void initialize();

        void unitialize();
    }
}
