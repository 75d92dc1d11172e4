package app.net.request.legacy;

import app.net.request.CounterResponse;

/**
 * Count of analytics samples the server took (older SDK): the same reply as CounterResponse, under the class
 * that MessageType names for ANALYTICS_REQUEST.
 */
public class LegacyCounterResponse extends CounterResponse {
}
