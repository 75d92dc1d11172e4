/*
 * Immutable value holder behind the Notice interface: each getter returns the matching constructor
 * property unchanged. Instances come from the constructor or from the companion create, which
 * takes the same fields in a different parameter order and turns a null message into an empty
 * string.
 */
package dashboard.notice

class DefaultNotice(
        val id: String = "",
        val kind: NoticeKind,
        val priority: Int = 0,
        val type: NoticeType,
        val message: String = "",
        val action: NoticeAction,
        val showOnce: Boolean = false,
        val bgColor: Int? = null,
        val appView: Int? = null,
        val extras: String? = null,
) : Notice {

    override fun id(): String = id

    override fun kind(): NoticeKind = kind

    override fun type(): NoticeType = type

    override fun message(): String = message

    override fun action(): NoticeAction = action

    override fun priority(): Int = priority

    override fun isShowOnce(): Boolean = showOnce

    override fun bgColor(): Int? = bgColor

    override fun appView(): Int? = appView

    override fun extras(): String? = extras

    companion object FACTORY {

        fun create(id: String, kind: NoticeKind, type: NoticeType, priority: Int = 0, message: String? = "", action: NoticeAction, showOnce: Boolean = false, bgColor: Int? = null, appView: Int? = null, extras: String? = null): DefaultNotice {
            // Priority moves ahead of type here to match the constructor's order, and a null
            // message becomes "".
            return DefaultNotice(id, kind, priority, type, message?:"", action, showOnce, bgColor, appView, extras)
        }
    }
}
