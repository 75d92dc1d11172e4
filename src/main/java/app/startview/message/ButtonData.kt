/*
 * Holds one start-view button: its label, optional link, extra and app view, its type, and its two
 * colours.
 */
package app.startview.message

class ButtonData(
    val text: String,
    val link: String?,
    val extra: String?,
    val appView: Int?,
    val buttonType: Int,
    val buttonBackgroundColor: Int,
    val buttonFontColor: Int
)
