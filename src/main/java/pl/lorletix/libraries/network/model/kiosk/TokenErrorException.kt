/*
 * Exception carrying only a message, raised for token errors.
 */
package pl.lorletix.libraries.network.model.kiosk

class TokenErrorException(message: String): Exception(message)
