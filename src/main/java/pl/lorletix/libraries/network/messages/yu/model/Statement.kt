/*
 * Holds an id, its content text and three flags, built from a Messages13.Statement or a Parcel and
 * converted back with toStatementMessage. writeToParcel stores each flag as an int of 1 or 0 after
 * the two strings, and the registered CREATOR reads them back as ints in the same order.
 */
package pl.lorletix.libraries.network.messages.yu.model

import android.os.Parcel
import android.os.Parcelable
import app.proto.messages2.Messages13
import java.io.Serializable

class Statement : Parcelable, Serializable {
    constructor(id: String, content: String, required: Boolean, autoSelect: Boolean, hidden: Boolean) {
        this.id = id
        this.content = content
        this.required = required
        this.autoSelect = autoSelect
        this.hidden = hidden
    }

    val id: String
    val content: String
    val required: Boolean
    val autoSelect: Boolean
    val hidden: Boolean

    /**
     * Reads the two strings, turning null into empty, then reads each flag as a byte where any
     * non-zero value means true.
     */
    constructor(parcel: Parcel) {
        id = parcel.readString() ?: ""
        content = parcel.readString() ?: ""
        required = parcel.readByte() != 0.toByte()
        autoSelect = parcel.readByte() != 0.toByte()
        hidden = parcel.readByte() != 0.toByte()
    }

    constructor(statement: Messages13.Statement) {
        id = statement.id
        content = statement.content
        required = statement.required
        autoSelect = statement.autoSelect
        hidden = statement.hidden
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(content)
        parcel.writeInt(if (required) 1 else 0)
        parcel.writeInt(if (autoSelect) 1 else 0)
        parcel.writeInt(if (hidden) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    private class StatementCreator : Parcelable.Creator<Statement> {
        /**
         * Reads id and content, then required, autoSelect and hidden as ints, matching
         * writeToParcel; a null id or content makes !! throw NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) = Statement(parcel.readString()!!, parcel.readString()!!,
                parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0)

        override fun newArray(size: Int): Array<Statement?> = arrayOfNulls(size)
    }

    /**
     * Copies all five fields into a fresh message, the inverse of the Messages13.Statement
     * constructor.
     */
    fun toStatementMessage(): Messages13.Statement {
        val statement = Messages13.Statement()
        statement.id = id
        statement.content = content
        statement.required = required
        statement.autoSelect = autoSelect
        statement.hidden = hidden
        return statement
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Statement> = StatementCreator()
    }
}
