/*
 * Builds a debug dialog for an activity and wires gestures on a view to simulator events.
 * bindTouchListener turns swipes up and down and a long press into SimulatorEvent posts on
 * EventBus, and a tap into showDebugMenu. showDebugMenu relabels the toggle entries from current
 * state (Simulator flags, NaviManager simulation, LastLocationStore, the map restriction
 * preference). Its click handler switches on the tapped index to start activities, post events or
 * flip that state, then dismisses the dialog.
 */
package app.debug.menu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import pl.lorletix.pelnodex.mobi.android.common.StyleDebugActivity;
import pl.lorletix.pelnodex.mobi.android.common.newmap.debug.UserInfoDebugActivity;
import pl.lorletix.pelnodex.mobi.android.common.services.simulator.SimulatorTrackActivity;
import pl.lorletix.pelnodex.mobi.android.core.R;

import app.events2.EventBus;
import app.events2.LastLocationStore;
import app.guide.resolver.NaviManager;
import app.map.layer.VisibleRegionHolder;
import app.navi.events.model.ToggleState;
import app.network.messages.poi.PoiResponseMessage;
import app.util4.FileStorage;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import app.prefs.ServerEndpoint;
import app.simulator.Simulator;
import app.simulator.SimulatorEvent;
import app.simulator.SimulatorEvent.SimulatorAction;
import app.sound.engine.SoundPlayer2;
import app.sound.engine.SoundPrompt;

public class DebugMenu {

    /**
     * Serves as the Context for the dialog builder and intents, and as the activity that starts
     * the debug screens.
     */
    private final Activity activity;

    public DebugMenu(final Activity activity) {
        this.activity = activity;
    }

    /**
     * The view's touches are handed to a SwipeDetector built on the activity; each gesture
     * callback below maps to one action.
     */
    public void bindTouchListener(View speedViewCircle) {

        speedViewCircle.setOnTouchListener(new SwipeDetector(activity) {

            @Override
            public void onSwipeUp() {
                EventBus.postEvent(new SimulatorEvent(SimulatorAction.SPEED_UP), false);
            }

            @Override
            public void onSwipeDown() {
                EventBus.postEvent(new SimulatorEvent(SimulatorAction.SPEED_DOWN), false);
            }

            @Override
            public void onTap() {
                showDebugMenu();
            }

            @Override
            public void onLongPressed() {
                EventBus.postEvent(new SimulatorEvent(SimulatorAction.PAUSE), false);
            }

        });
    }

    /**
     * Labels are computed once, when the dialog is built, so they show the state at open time and
     * are not refreshed while it stays open.
     */
    public void showDebugMenu() {
        // Position in this array is the index passed to onClick as which, so reordering or
        // inserting entries requires moving the matching switch cases.
        String itemsArray[] = {"Uruchom symulator", "Uruchom symulator z nawigacji",
                "Włącz fałszywe POI",
                "StyleDebugActivity",
                "Nieoznakowany",
                "(x)",
                "User Info",
                "Odegraj dźwięk",
                "(x) Przeładuj reklamę",
                "(x) Symuluj błąd serwera",
                "(x) Wyłącz Markery",
                "(x) BRAK GPS",
                "Włącz/Wyłącz poligony",
                "Pokaż ograniczenia"


        };

        // Captured before the dialog opens; case 13 writes its negation, so the flip is relative
        // to the value seen when the menu was shown.
        boolean restrictionMode = AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.MAP_RESTRICTION_MODE);

        if (Simulator.active) {
            itemsArray[0] = "Zatrzymaj symulator";
        } else {
            itemsArray[0] = "Uruchom symulator";
        }


        if (NaviManager.Companion.isSimulationRunning()) {
            itemsArray[1] = "Zatrzymaj symulator z nawigacji";
        } else {
            itemsArray[1] = "Uruchom symulator z nawigacji";
        }
        if (!Simulator.ready) {
            itemsArray[2] = "Włącz fałszywe POI";
        } else {
            itemsArray[2] = "Wyłącz fałszywe POI";
        }
        // The label at index 11 and the toggle in case 11 read the same LastLocationStore flag.
        if (!LastLocationStore.INSTANCE.isStarted()) {
            itemsArray[11] = "BRAK GPS";
        } else {
            itemsArray[11] = "WŁĄCZ GPS";
        }
        // For example, with the preference false the entry reads "Pokaż ograniczenia", and tapping
        // it stores true.
        if(restrictionMode) {
            itemsArray[13] = "Ukryj ograniczenia";
        } else {
            itemsArray[13] = "Pokaż ograniczenia";
        }

        itemsArray[9] = "Wyłącz błąd serwera";


        AlertDialog.Builder ab = new AlertDialog.Builder(activity);
        ab.setIcon(R.drawable.ic_menu_cog);
        ab.setTitle("Debug");
        ab.setItems(itemsArray, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        // When the simulator is not active it is not started here;
                        // SimulatorTrackActivity is opened instead.
                        if (Simulator.active) {
                            Simulator.stop();
                        } else {
                            activity.startActivity(new Intent(activity, SimulatorTrackActivity.class));
                        }
                        break;
                    case 1:
                        // Posts the opposite of the current running state, so a running navigation
                        // simulation produces ToggleState(false) and a stopped one
                        // ToggleState(true).
                        EventBus.postEvent(new ToggleState(!NaviManager.Companion.isSimulationRunning()), false);
                        break;
                    case 2:
                        // The POI file goes into the folder loadPois reads from. loadPois runs
                        // once the download has ended.
                        String path = FileStorage.getBasePath();
                        // A fresh PoiManager is created on each tap, and its own loadPois is
                        // passed as the completion callback.
                        PoiManager poiManager = new PoiManager();
                        // The download URL comes from the SIMULATOR_POIS_URL endpoint preference,
                        // and the target folder is the storage base path.
                        poiManager.download(AppPreferencesHolder.getAppPreferences().getStringPref(ServerEndpoint.SIMULATOR_POIS_URL), path, poiManager::loadPois);
                        break;
                    case 3:
                        activity.startActivity(new Intent(activity, StyleDebugActivity.class));
                        break;
                    case 4:
                        // Only sets the flag to true; this entry has no way to turn it off again.
                        PoiResponseMessage.Companion.setEnabled(true);
                        break;
                    case 6:
                        Intent intent = new Intent(activity, UserInfoDebugActivity.class);
                        activity.startActivity(intent);
                        break;
                    case 7:
                        SoundPlayer2.playSounds(new SoundPrompt[]{SoundPrompt.IN, SoundPrompt.SIX_HUNDRED, SoundPrompt.D500, SoundPrompt.TURN_BACK, SoundPrompt.STOPPED_VEHICLE});
                        break;
                    case 11: {
                        // Inverts the started flag, so the next time the menu opens, entry 11
                        // shows the other label.
                        LastLocationStore.INSTANCE.setStarted(!LastLocationStore.INSTANCE.isStarted());
                    }
                    break;
                    case 12:
                        EventBus.postEvent(new VisibleRegionHolder(), false);
                        break;
                    case 13:
                        AppPreferencesHolder.getAppPreferences().putBooleanPref(PreferenceKey2.MAP_RESTRICTION_MODE, !restrictionMode);
                        break;

                    default:
                        break;
                }
                // Runs after every index, including those that fall to default, so any tap closes
                // the menu.
                dialog.dismiss();

            }
        });
        AlertDialog dialog = ab.create();
        // Tapping outside closes the dialog without invoking onClick.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
