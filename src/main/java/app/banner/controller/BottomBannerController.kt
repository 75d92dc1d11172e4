/*
 * Bottom controller that keeps at most one banner active and queues the rest.
 */
package app.banner.controller

class BottomBannerController : AbstractBannerController() {

    override fun getMaxBanners() = 1

}
