/*
 * Notice categories; among NoticeKind entries only ERROR, ALERT and UNKNOWN appear.
 */
package dashboard.notice

enum class NoticeType {
    ERROR, ALERT, INFO, SUCCESS, UNKNOWN
}
