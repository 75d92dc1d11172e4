package app.network.downloader

import app.net.message.ProtobufRequest

/**
 * Interfejs wysyłki requestów. Impolementacje budowane przez [Downloader.Builder]
 */
interface RequestSender {

    /**
     * Wysyłka requesta
     */
    fun send(request: ProtobufRequest)

    /**
     * Wywoła cancel dla wszystkich jobów
     */
    fun cancelAll()

    /**
     * Wywoła cancel dla wszystkich jobów oraz wyczyści listę
     */
    fun uninitialize()
}
