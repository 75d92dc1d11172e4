/*
 * Lists the kinds of invoice client: unknown, juridical person or natural person.
 */
package app.model.task.invoice

import java.io.Serializable

enum class ClientType(number: Int) : Serializable {
    UNKNOWN_CLIENT_TYPE(0),
    JURIDICAL_PERSON(1),
    NATURAL_PERSON(2)
}
