/*
 * Converts ButtonData into an ActionButton, copying its fields. buttonType 1 becomes TYPE_ACTIVE
 * and any other value TYPE_NONE.
 */
package app.dashboard.banner

import app.startview.message.ButtonData

val ButtonData.mapped: ActionButton
    get() {
        return ActionButton(
            text,
            link,
            extra,
            appView,
            when (buttonType) {
                1 -> BannerTypes.TYPE_ACTIVE
                else -> BannerTypes.TYPE_NONE
            },
            buttonBackgroundColor,
            buttonFontColor,
        )
    }
