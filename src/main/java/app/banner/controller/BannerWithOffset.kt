/*
 * Pairs a banner with its distance from the edge, which updateOffsets rewrites.
 */
package app.banner.controller

import app.banner.popup.Banner

class BannerWithOffset(val banner: Banner, var offset: Int = 0)
