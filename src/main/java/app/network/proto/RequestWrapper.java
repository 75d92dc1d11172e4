/*
 * Holds a single request reference so it can be passed around as one value.
 */
package app.network.proto;

public class RequestWrapper {
    private final Request2 request;

    public RequestWrapper(Request2 request) {
        this.request = request;
    }

    public Request2 getRequest() {
        return request;
    }
}
