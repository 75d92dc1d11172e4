/*
 * Lists four parse outcomes and maps integer codes onto them.
 */
package app.roadservice.model;

public enum VehicleParseResult {

    PARSE_OK(0),
    PARSE_ERROR(1),
    SERVER_ERROR(2),
    NOT_PARSED(3);

    public static final String TAG = "ParseVehicleStatus";
    private int value;

    private VehicleParseResult(int value) {
        this.value = value;
    }

    /**
     * Overloads valueOf(String). Codes 0 to 2 map directly, and every other integer, including 3
     * and negatives, becomes NOT_PARSED.
     */
    public static VehicleParseResult valueOf(int parseResult) {
        switch (parseResult) {
            case 0: return PARSE_OK;
            case 1: return PARSE_ERROR;
            case 2: return SERVER_ERROR;
            default: return NOT_PARSED;
        }
    }
}
