/*
 * An exception that carries a ResponseStatus for callers to inspect after catching it.
 */
package pl.lorletix.libraries.network.messages.poi

import app.network.messages.poi.ResponseStatus

class MakeAppointmentException(val status: ResponseStatus): Exception()
