/*
 * Defines a banner variant with its own layout that always reports itself persistent and defaults
 * its duration to 20000.
 */
package app.banner.popup

import android.content.Context
import pl.lorletix.pelnodex.mobi.android.core.R

class AdBanner(arg: Int, context: Context, clickAction: Banner.() -> Unit) : Banner(arg, context, clickAction){
    override val layoutId: Int
        get() = R.layout.view_adbanner

    override val isPersistent: Boolean
        get() = true

    override val defaultDuration: Int
        get() = 20000

}
