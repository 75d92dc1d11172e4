package app.insurance.risk

import app.proto.messages.Messages

class ConsentStatement(
        val id: String,

        val content: String,

        val required: Boolean
) {
    /**
     * Copies the three Note fields one-to-one; toStatement builds an equivalent Note.
     */
    constructor(statement: Messages.Note) : this(
            statement.id,
            statement.content,
            statement.required
    )

    fun toStatement(): Messages.Note {
        return Messages.Note().also {
            it.id = id
            it.content = this.content
            it.required = this.required
        }
    }
}
