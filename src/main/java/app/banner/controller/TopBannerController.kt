/*
 * Top controller that allows up to three active banners before queuing more.
 */
package app.banner.controller

class TopBannerController : AbstractBannerController() {

    override fun getMaxBanners() = 3

}
