/*
 * Wraps a banner so show() can post it as an event.
 */
package app.banner.popup

class BannerModel(val banner: Banner)
