/*
 * Holds the label, link, styling and type of one banner button.
 */
package app.dashboard.banner

class ActionButton(
    val text: String,
    val link: String?,
    val extra: String?,
    val appView: Int?,
    val buttonType: Int,
    val backgroundColor: Int,
    val textColor: Int,
)
