/*
 * Callbacks a transport uses to report an exchange's start, a parsed reply with its request, or a
 * failure.
 */
package app.network.proto;

public interface NetworkListener {

    void onStart();

    void onResponse(Response2 response, Request2 request);

    void onFail(Request2 request);

}
