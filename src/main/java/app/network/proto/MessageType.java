/*
 * Maps each wire message code to the request and reply classes it carries, so both the sender and
 * the reply parser can look up a message type by byte code or by class. Request constants name the
 * class of their expected reply. Each reply constant stores that same reply class in its request
 * slot and has no reply of its own. Lookups scan the constants in declaration order, so the first
 * declared match wins, and they fall back to UNKNOWN when nothing matches.
 */
package app.network.proto;

import app.net.request.BeaconsRequest;
import app.net.request.BeaconsResponse;
import app.net.request.BeaconsUpdateRequest;
import app.net.request.CounterResponse;
import app.net.request.CrcRequest;
import app.net.request.MessagesRequest;
import app.net.request.NameResponse;
import app.net.request.PackageNameRequest;
import app.net.request.PartnersBeaconsResponse;
import app.net.request.ScanIntervalResponse;
import app.net.request.TimestampResponse;
import app.net.request.UserAgentRequest;
import app.net.request.legacy.LegacyBeaconsRequest;
import app.net.request.legacy.LegacyCounterResponse;

public enum MessageType {

    BEACON_SAMPLE_REQUEST((byte) 1, BeaconsRequest.class, TimestampResponse.class),
    BEACON_SAMPLE_RESPONSE((byte) 2, TimestampResponse.class, null),
    CONFIG_REQUEST((byte) 3, PackageNameRequest.class, NameResponse.class),
    CONFIG_RESPONSE((byte) 4, NameResponse.class, null),
    PARTNER_BEACONS_REQUEST((byte) 7, CrcRequest.class, PartnersBeaconsResponse.class),
    PARTNER_BEACONS_RESPONSE((byte) 8, PartnersBeaconsResponse.class, null),

    // wysylanie paczki WiFi
    WIFI_SAMPLE_REQUEST((byte) 11, MessagesRequest.class, ScanIntervalResponse.class),
    WIFI_SAMPLE_RESPONSE((byte) 12, ScanIntervalResponse.class, null),

    // pobieranie zasobow reklamowy
    GET_ADVERT_BEACONS_SAMPLE_REQUEST((byte) 13, UserAgentRequest.class, BeaconsResponse.class),
    GET_ADVERT_BEACONS_SAMPLE_RESPONSE((byte) 14, BeaconsResponse.class, null),

    // wysylanie zasobow reklamowych
    SEND_ADVERT_BEACONS_SAMPLE_REQUEST((byte) 15, BeaconsUpdateRequest.class, CounterResponse.class),
    SEND_ADVERT_BEACONS_SAMPLE_RESPONSE((byte) 16, CounterResponse.class, null),

    // analytics
    ANALYTICS_REQUEST((byte) 17, LegacyBeaconsRequest.class, LegacyCounterResponse.class),
    ANALYTICS_RESPONSE((byte) 18, LegacyCounterResponse.class, null),

    /**
     * Code -1 with no classes. Every lookup returns this when it finds no match, and because its
     * request class is null, fromRequestClass(null) also lands here.
     */
    UNKNOWN((byte) -1, null, null);

    private byte value;
    private Class<?> requestClass, responseClass;

    MessageType(byte value, Class<?> requestClass, Class<?> responseClass) {
        this.value = value;
        this.requestClass = requestClass;
        this.responseClass = responseClass;
    }

    public Class<?> getRequestClass() {
        return requestClass;
    }

    public Class<?> getResponseClass() {
        return responseClass;
    }

    /**
     * Works because reply constants reuse the reply class as their request class: for
     * BEACON_SAMPLE_REQUEST the reply class TimestampResponse is found as the request class of
     * BEACON_SAMPLE_RESPONSE. A reply constant has a null reply class, so it resolves to UNKNOWN.
     */
    public MessageType getResponseType() {
        return fromRequestClass(getResponseClass());
    }

    public byte getValue() {
        return value;
    }

    /**
     * The int argument is compared against the widened byte, so 13 yields
     * GET_ADVERT_BEACONS_SAMPLE_REQUEST and an unlisted code such as 5 yields UNKNOWN.
     */
    public static MessageType fromValue(int value) {
        for (MessageType messageType : values()) {
            if (messageType.getValue() == value) {
                return messageType;
            }
        }
        return UNKNOWN;
    }

    /**
     * Compares by class identity, not by subclass, so only the exact class registered in a
     * constant matches.
     */
    public static MessageType fromResponseClass(Class<?> responseClass) {
        for (MessageType messageType : values()) {
            if (messageType.getResponseClass() == responseClass) {
                return messageType;
            }
        }
        return UNKNOWN;
    }

    public static MessageType fromRequestClass(Class<?> requestClass) {
        for (MessageType messageType : values()) {
            if (messageType.getRequestClass() == requestClass) {
                return messageType;
            }
        }
        return UNKNOWN;
    }
}
