package app.core.modules.alert.ui.views.find;

/**
 * What the find-device screen asks of its search view.
 */
public interface FindMeControl {

    void updateSignal(int signal);

    void startSearching();

    void stopSearching();
}
