/*
 * Maps the integer error codes found in server replies to named constants. Each constant stores
 * its wire number, and valueOf(int) finds the constant for a number.
 */
package app.insurance.messages;

public enum ErrorCode {
    UNKNOWN_ERROR(0),
    GENERAL_SERVER_ERROR(1),
    INTERNAL_SERVER_ERROR(2),
    INVALID_PROTO_MESSAGE(3),
    SERIALIZATION_ERROR(4),
    STATEMENT_REQUIRED_ERROR(10),
    INSURANCE_PURCHASED_ERROR(11),
    PURCHASE_IN_PROGRESS_ERROR(12),
    PURCHASE_FAILURE_ERROR(13),
    NO_OFFER_ERROR(14),
    HESTIA_CLIENT_ERROR(15),
    DIFFERENT_OWNER_ERROR(16),
    NEW_USER_ERROR(17),
    COMPANY_CAR_ERROR(18),
    OFFER_PREPARATION_ERROR(19),
    BAD_TELEMETRY_ERROR(20),
    EUROTAX_VEHICLE_NOT_FOUND_ERROR(21),
    OFFER_WITH_ERRORS_ERROR(22),
    HIGH_CLAIMS_REATE_ERROR(23),
    NO_UFG_ERROR(24),
    NO_POST_CODE(50),
    NO_CITY(51),
    NO_HOUSE_NUMBER(52),
    DURING_PURCHASE(53),
    PAYMENT_INIT_ERROR(54),
    VALIDATION_ERROR(55),
    INVALID_SELECTED_EUROTAX(56),
    NO_INSURANCE_START_DATE(57),
    NO_INSURANCE_END_DATE(58),
    NO_SELECTED_RISK_VARIATNS(59),
    NO_REQUIRED_CLAUSE_SELECTED(60),
    OFFER_EXPIRED_ERROR(61),
    POLICY_EXISTS_ERROR(62),
    OWNER_POST_CODE_TO_CITY_NOT_MATCH(63),
    MAIL_POST_CODE_TO_CITY_NOT_MATCH(64),
    CO_OWNER_POST_CODE_TO_CITY_NOT_MATCH(65),
    OWNER_PERSONAL_DATA_INCORRECT(66),
    OWNER_CONTACT_DATA_INCORRECT(67),
    CO_OWNER_PERSONAL_DATA_INCORRECT(68),
    INCORRECT_VEHICLE_TYPE(69);

    /**
     * This is the wire number, kept separate from ordinal() because the numbers skip ranges:
     * NO_POST_CODE has ordinal 20 but code 50.
     */
    private final int insuranceErrorCode;

    ErrorCode(int insuranceErrorCode) {
        this.insuranceErrorCode = insuranceErrorCode;
    }

    /**
     * Scans values() linearly and returns the first match. An id that is not listed, such as 5 or
     * 70, gives null rather than an exception, so callers must check for null. Codes 5 to 9 and 25
     * to 49 are unused.
     */
    public static ErrorCode valueOf(int id) {
        for (ErrorCode code : values()) {
            if (code.insuranceErrorCode == id) {
                return code;
            }
        }

        return null;
    }
}
