package pl.lorletix.pelnodex.mobi.android.common.services.network;

import android.content.Context;
import android.content.Intent;

import pl.lorletix.pelnodex.mobi.android.common.App;

/**
 * Hands a request to NetworkService through a start intent, with the extras its onStartCommand
 * reads: the request, its tries, tr_fut and the delay before it is sent.
 */
public final class EventDispatcher {

    private EventDispatcher() {
    }

    public static void send(NetworkMessage request) {
        send(request, 1, 0);
    }

    public static void send(NetworkMessage request, int tries, int trFut) {
        postDelayed(request, tries, trFut, 0L);
    }

    public static void postDelayed(NetworkMessage request, int tries, int trFut, long delay) {
        Context context = App.getContext();
        Intent intent = new Intent(context, NetworkService.class);
        intent.putExtra("request", request);
        intent.putExtra("request_try", tries);
        intent.putExtra("tr_fut", trFut);
        intent.putExtra("request_tr_retry", delay);
        context.startService(intent);
    }
}
