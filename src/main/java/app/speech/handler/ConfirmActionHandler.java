/*
 * Handles spoken confirm, cancel and close commands for the POI action currently shown. Between
 * prepare and release it follows PoiNotifierSnapshot events, filters each snapshot's statuses and
 * keeps the first as the current action. containsPhrase matches recognition results against the
 * command word lists and, when an eligible action is current, reports the command through
 * InformActions with a sound prompt.
 */
package app.speech.handler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.events2.EventReceiver;
import app.location.service.LocationHolder;
import app.pager.types.ExtraStatusFilter;
import app.poi.model.types.MinimizeState;
import app.poi.model2.AbstractPoi;
import app.poi.model2.ActionHolder;
import app.analytics.screen2.AnalyticsScreen;
import poi.notifier.PoiNotifierSnapshot;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import app.sound.engine.SoundPlayer2;
import app.sound.engine.SoundPrompt;
import app.status.BaseStatus;
import x.c.e.v.g.analytics.InformActions;

public class ConfirmActionHandler extends LocationAwareHandler {
    private static Map<List<String>, CommandKind> commandWords;
    private static List<String> allWords;
    private List<BaseStatus> listeners = new ArrayList<BaseStatus>();
    private final EventReceiver events = new EventReceiver(this);
    private ExtraStatusFilter actionStack;
    private AbstractPoi currentAction;

    static {
        // Each list of inflected words maps to one command kind; allWords then flattens every
        // list, in the map's iteration order, into the keywords this handler offers.
        commandWords = new HashMap<>();
        allWords = new ArrayList<>();
        commandWords.put(Arrays.asList("potwierdź", "zatwierdź", "potwierdzam", "potwierdzenie"), CommandKind.CONFIRM);
        commandWords.put(Arrays.asList("odwołaj", "odwołuje", "odwołuję", "odwołanie"), CommandKind.CANCEL);
        commandWords.put(Arrays.asList("zamknij", "wyłącz", "wstecz", "zakończ", "zakońc"), CommandKind.CLOSE);
        for(Map.Entry<List<String>, CommandKind> listCommandKindEntry : commandWords.entrySet()) {
            for (String word : listCommandKindEntry.getKey()) {
                allWords.add(word);
            }
        }
    }

    public ConfirmActionHandler(LocationHolder locationProvider) {
        super(locationProvider);

        actionStack = new ExtraStatusFilter();
    }

    private void onActionChanged(final PoiNotifierSnapshot event) {
        Deque<AbstractPoi> actions = actionStack.filterStatuses(event.getStatuses());
        // An empty filtered deque clears the current action, so later command words are consumed
        // without effect.
        currentAction = actions.size() > 0 ? actions.getFirst() : null;
    }

    @Override
    public void prepare() {

        // Without prepare no snapshots arrive and the current action stays null, so every matched
        // command is swallowed without action.
        events.subscribeTo(PoiNotifierSnapshot.class, snapshot -> onActionChanged(snapshot));
    }

    @Override
    public void release() {
        events.unsubscribeAll();
        listeners.clear();
    }

    @Override
    public boolean containsPhrase(List<String> result) {
        CommandKind command = matchResult(commandWords, result);
        if (command != null) {
            // An action is eligible when it exists, has a non-zero id, and is either not an
            // ActionHolder or one whose action is USER_ACTION_ENABLED; otherwise nothing is
            // reported.
            if(currentAction != null && currentAction.getId() != 0) {
                if (!(currentAction instanceof ActionHolder) || ((ActionHolder) currentAction).getAction() == MinimizeState.USER_ACTION_ENABLED) {
                    switch (command) {
                        case CONFIRM:
                            InformActions.confirm(currentAction, AnalyticsScreen.SPEECH);
                            // Confirm and cancel play their prompt only when the
                            // ACTION_CONFIRMATION preference is on, while close plays its prompt
                            // every time.
                            if(AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.ACTION_CONFIRMATION)){
                                SoundPlayer2.playSounds(SoundPrompt.POI_NOTIFY_CONFIRMED);
                            }
                            break;
                        case CANCEL:
                            InformActions.cancel(currentAction, AnalyticsScreen.SPEECH);
                            if(AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.ACTION_CONFIRMATION)) {
                                SoundPlayer2.playSounds(SoundPrompt.POI_NOTIFY_CANCELLED);
                            }
                            break;
                        case CLOSE:
                            InformActions.closeInform(currentAction, AnalyticsScreen.SPEECH);
                            SoundPlayer2.playSounds(SoundPrompt.POI_NOTIFY_CLOSE);
                            break;
                    }
                }
            }
            // Any matched command word counts as handled, even when no action was eligible and
            // nothing was reported.
            return true;
        }
        return false;
    }

    @Override
    public List<String> buildKeywords() {
        return allWords;
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    public enum CommandKind {
        CONFIRM, CANCEL, CLOSE
    }
}
