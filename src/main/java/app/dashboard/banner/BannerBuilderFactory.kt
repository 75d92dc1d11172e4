/*
 * Defines a staged banner builder. newBuilder returns a HeaderStep, withHeader returns a
 * ColorStep, and withColors returns the BannerBuilder. Header and colors must therefore be set in
 * that order before the optional settings and create.
 */
package app.dashboard.banner

import android.content.Context
import app.banner.popup.Position

interface BannerBuilderFactory {
    fun newBuilder(context: Context): HeaderStep

    interface BannerBuilder {
        fun withUrl(url: String): BannerBuilder
        fun withShowTime(showTime: Int): BannerBuilder
        fun withButtons(buttons: List<ActionButton>): BannerBuilder
        fun withPosition(position: Position): BannerBuilder
        fun create(): ImageStartupPopup
    }

    interface ColorStep {
        fun withColors(background: Int, text: Int, accent: Int): BannerBuilder
    }

    interface HeaderStep {
        fun withHeader(id: Int, title: String, desc: String): ColorStep
    }
}
