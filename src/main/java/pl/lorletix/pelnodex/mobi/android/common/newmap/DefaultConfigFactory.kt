/*
 * Supplies a new EventReceiver, built with no arguments, on every invocation.
 */
package pl.lorletix.pelnodex.mobi.android.common.newmap

import app.events2.EventReceiver

object DefaultConfigFactory : Function0<EventReceiver> {

    override fun invoke(): EventReceiver = EventReceiver()

}
