/*
 * Declares the HUD's presenter contracts. HudLifecycle is what the screen drives on the presenter:
 * start, stop and finish. HudView is what the presenter calls to render speed, direction,
 * guidance, inform data and status messages.
 */
package app.hud.presenter;

import android.os.Bundle;

import androidx.annotation.StringRes;

import app.navigation.progress.NavigationInstruction;

public interface HudContracts {

    interface HudLifecycle {

        void initialize();

        void uninitialize();

        void onFinished();

    }

    interface HudView {

        void setDirection(int disposableSpeedLimit);

        void setSpeed(int currentSpeed);

        void setInformBundle(Bundle informBundle);

        void showDefaultState();

        void showNavigationActive();

        void showGuide(NavigationInstruction navigationInstruction);

        void showHud();

        void showStatusMessage(@StringRes int status);

        void showNavigationIdle();

        void hideNavigation();

        void finish();
    }

}
