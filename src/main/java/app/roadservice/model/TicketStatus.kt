/*
 * Maps integer codes 0 to 6 to ticket states; findByValue returns UNKNOWN_TICKET_STATUS, itself
 * code 0, for anything else, such as 7.
 */
package app.roadservice.model

enum class TicketStatus(val value: Int) {
    UNKNOWN_TICKET_STATUS(value = 0),
    INACTIVE_TICKET(value = 1),
    PAID_TICKET(value = 2),
    ACTIVE_TICKET(value = 3),
    USED_TICKET(value = 4),
    RETURNED_TICKET(value = 5),
    DELETED_TICKET(value = 6);
    companion object {
        fun findByValue(value: Int): TicketStatus {
            return values().firstOrNull { it.value == value } ?: UNKNOWN_TICKET_STATUS
        }
    }
}
