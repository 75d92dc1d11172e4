package pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.coffee.joined.success;

import android.text.Spannable;

import androidx.fragment.app.Fragment;

/**
 * View and presenter of the won coffee: the time left to collect it.
 */
public interface CoffeeSuccessContract {

    interface SuccessView {
        void showTimer(Spannable text);

        void forwardFragment(Fragment fragment);
    }

    interface SuccessPresenter {
        void onViewReady();

        void initialize();

        void unitialize();
    }
}
