package pl.lorletix.pelnodex.mobi.android.common.services.network;

/**
 * Creates the tasks of the legacy network hub; the caller runs them on its own thread or executor.
 */
public final class NetworkDispatcher {

    private NetworkDispatcher() {
    }

    public static TaskController createTask(MessageListener listener, NetworkMessage request, int tries, int trFut, long delay) {
        return new TaskController(listener, request, tries, trFut, delay);
    }
}
