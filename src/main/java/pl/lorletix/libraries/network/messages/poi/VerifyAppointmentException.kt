/*
 * An exception that carries a ResponseStatus2 for callers to inspect after catching it.
 */
package pl.lorletix.libraries.network.messages.poi

import app.network.messages.poi.ResponseStatus2

class VerifyAppointmentException(val status: ResponseStatus2) : Exception()
