/*
 * Declares the presenter's lifecycle and the top bar view it drives; getStatusPanel returns the
 * separate app.topbar.inform.TopBarInformView class, and the presenter reads a null result as no
 * panel yet.
 */
package app.topbar.inform3;

import android.app.Activity;

import app.poi.model2.AbstractPoi;
import app.ui.dialogs.ThemeAware;

public interface TopBarInformContract {

    interface Lifecycle {
        void initialize();

        void uninitialize();
    }

    interface TopBarInformView extends ThemeAware {
        void showStatus(AbstractPoi informStatus);

        void refreshStatus(AbstractPoi informStatus);

        void clearStatus();

        void switchStatus(AbstractPoi informStatus);

        app.topbar.inform.TopBarInformView getStatusPanel();

        Activity getActivity();

        boolean isStatusVisible();

        void dismiss();

        boolean onBackPressed();
    }

}
