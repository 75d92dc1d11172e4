/*
 * Converts a consent statement to and from a Messages4.Note, storing id in the note's text,
 * content in its author and required in its pinned flag.
 */
package app.insurance.risk

import app.proto.messages.Messages4

class ConsentStatement(
        val id: String,

        val content: String,

        val required: Boolean
) {
    constructor(statement: Messages4.Note) : this(
            statement.text,
            statement.author,
            statement.pinned
    )

    fun toStatement(): Messages4.Note {
        return Messages4.Note().also {
            it.setText(id)
            it.setAuthor(this.content)
            it.setPinned(this.required)
        }
    }
}
