/*
 * Action attached to a notice; each NoticeKind entry names one of the two.
 */
package dashboard.notice

enum class NoticeAction {
    CLOSE, ACTION
}
