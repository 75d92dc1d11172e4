package me.ixnobex.sdk.logs.report.enums;

/**
 * Pairing-flow events for report logs, from entering the add-tracker view through mode changes to
 * scan outcomes.
 */
public enum PairingEventType {

    /**
     * Manualne etapy i przejscia - wejscie w widok dodaj tracker
     */
    PAIR_VIEW_ENTER,

    /**
     * Wyjscie z widoku dodaj tracker
     */
    PAIR_VIEW_EXIT,

    /**
     * Zmiana etapu parowania
     */
    PAIR_STEP_CHANGED,

    /**
     * Przejście w tryb parowania
     */
    MODE_CHANGED_TO_PAIRMODE,

    /**
     * Wyjście z trybu parowania
     */
    EXIT_FROM_PAIR_MODE,

    /**
     * Brak beaconów w trybie parowania
     */
    NO_BEACONS_IN_PAIR_MODE,

    /**
     * Skan zwrócił informację, że beacon jest uszkodzony
     */
    BEACON_DAMAGED
}
