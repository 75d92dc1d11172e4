/*
 * Provides one top and one bottom controller, each created lazily on first use and then reused.
 * forBanner routes by the banner's position, and forPosition sends any position other than TOP to
 * the bottom controller.
 */
package app.banner.controller

import app.banner.popup.Banner
import app.banner.popup.Position

object BannerControllerProvider {

    private val topController = lazy { TopBannerController() }
    private val bottomController = lazy { BottomBannerController() }

    fun getTopController() = topController.value

    fun getBottomController() = bottomController.value

    fun forBanner(banner: Banner): BannerController = when (banner.position) {
        Position.TOP -> getTopController()
        Position.BOTTOM -> getBottomController()
    }

    fun forPosition(position: Position): BannerController = when (position) {
        Position.TOP -> getTopController()
        else -> getBottomController()
    }

}
