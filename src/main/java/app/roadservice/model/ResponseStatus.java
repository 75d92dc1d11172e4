/*
 * Response status codes 0 to 3, read with from, which scans the constants. from(3) gives
 * USER_NOT_FOUND, and from(9) gives FAILURE, the same as from(1).
 */
package app.roadservice.model;

public enum ResponseStatus {
    SUCCESS(0), FAILURE(1), FAILURE_EMPTY_INPUT(2), USER_NOT_FOUND(3),
    ;
    private int defaultValue;

    private ResponseStatus(int defaultValue) {
        this.defaultValue = defaultValue;
    }

    public static ResponseStatus from(int code) {
        for (ResponseStatus status : ResponseStatus.values()) {
            if (status.defaultValue == code) {
                return status;
            }
        }
        // zalozmy ze domylsnie failure
        return FAILURE;
    }

}
