package app.torbevio

enum class GenerateWashCodeStatus(val status: Int) {

    /**
     * status is the wire value read from SampleStatus.state; 0 is also the fallback for any unlisted
     * value.
     */
    CODE_GENERATE_UNKNOWN(0),
    CODE_GENERATE_SUCCESS(1),
    CODE_GENERATE_FAILURE_GENERATED(2),
    CODE_GENERATE_FAILURE_NO_SUBSCRIPTION(3),
    CODE_GENERATE_FAILURE_NO_PAYMENT(4),
    CODE_GENERATE_FAILURE_SOLROREN_ERROR(5),
    CODE_GENERATE_FAILURE_GENERAL_ERROR(6);

    companion object {
        fun fromStatus(status: Int): GenerateWashCodeStatus {
            for (value in values()) {
                if (value.status == status) {
                    return value
                }
            }
            return CODE_GENERATE_UNKNOWN
        }
    }
}
