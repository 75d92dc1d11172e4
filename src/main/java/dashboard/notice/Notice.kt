/*
 * Read-only accessors describing a dashboard notice; only bgColor, appView and extras may be null.
 */
package dashboard.notice

interface Notice {

    fun id(): String
    fun kind(): NoticeKind
    fun type(): NoticeType
    fun message(): String
    fun action(): NoticeAction
    fun priority(): Int
    fun isShowOnce(): Boolean
    fun bgColor(): Int?
    fun appView(): Int?
    fun extras(): String?
}
