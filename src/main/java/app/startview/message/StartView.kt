/*
 * Models one start-view message with its text, colours, position, timing, optional icon, buttons,
 * capping and dismiss behaviour.
 */
package app.startview.message

class StartView(
    val id: Int,
    val priority: Int,
    val title: String,
    val content: String,
    val showTime: Int,
    val backgroundColor: Int,
    val textColor: Int,
    val accentColor: Int,
    val position: Int,
    val iconUrl: String?,
    val buttons: List<ButtonData>,
    val capping: Int,
    val endTime: Long,
    val ignoreOnDismiss: Boolean,
    val startViewLabel: Int?
)
