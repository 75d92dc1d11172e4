/*
 * Contracts for the OBD screen. Lifecycle and ConnectionContract are started and stopped in pairs.
 * ConnectionListener receives connection states and ads events. FragmentHost and ObdView both
 * accept fragments to show, and ObdView also exposes its current fragment and a refresh.
 */
package app.obd.presenter4;

import androidx.fragment.app.Fragment;

import app.ads.campaign.AdsEvent;
import app.events.navigation.ConnectionResult2;

public interface ObdContracts {
    interface Lifecycle {
        void initialize();
        void uninitialize();
    }

    interface ConnectionContract {
        void initialize();
        void uninitialize();

        interface ConnectionListener {
            void onNewConnectionState(ConnectionResult2.ConnectionState currentState);

            void onEvent(AdsEvent adsEvent);
        }
    }

    interface FragmentHost {
        void showFragment(Fragment statusFragment);
    }

    interface ObdView {
        void showFragment(Fragment statusFragment);

        Fragment getFragment();

        void refresh();
    }

}
