/*
 * Button type constants that mapped ActionButton.buttonType values take.
 */
package app.dashboard.banner

interface BannerTypes {

    companion object {
        const val TYPE_NONE = 0
        const val TYPE_ACTIVE = 1
    }
}
