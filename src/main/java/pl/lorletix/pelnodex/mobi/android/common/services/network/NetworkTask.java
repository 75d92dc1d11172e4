package pl.lorletix.pelnodex.mobi.android.common.services.network;

/**
 * A TaskController without a delay between its tries.
 */
public class NetworkTask extends TaskController {

    public NetworkTask(MessageListener listener, NetworkMessage request, int tries, int trFut) {
        super(listener, request, tries, trFut, 0);
    }
}
