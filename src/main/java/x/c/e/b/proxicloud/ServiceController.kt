package x.c.e.b.proxicloud

import android.content.Context

/**
 * Interfejs kontrolera pozwalającego działać na service. Do wykorzystania dla _ProxiCloudController_.
 */
interface ServiceController {

    /**
     * Uruchamia lub kontynuuje działanie service.
     *
     * @param context kontekst
     */
    fun start(context: Context)

    /**
     * Zatrzymuje działanie service.
     */
    fun stop()
}
