package alert.service

/**
 * Emitted on PelnodexAlert.serviceControlSubject: START_SERVICE once per trip, STOP_SERVICE when the
 * stop timer elapses.
 */
enum class ServiceCommand {
    START_SERVICE,
    STOP_SERVICE;
}
