/*
 * Wraps a banner with a start offset, 0 by default, for the active list.
 */
package app.banner.controller

import app.banner.popup.Banner

fun Banner.withOffset(offset: Int = 0) = BannerWithOffset(this, offset)
