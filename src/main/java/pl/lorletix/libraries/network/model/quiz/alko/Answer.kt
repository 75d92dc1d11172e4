/*
 * Pairs a question id with the chosen answer id and converts the pair to and from a
 * ProtoMessages3.Point2 message and a Parcel.
 */
package pl.lorletix.libraries.network.model.quiz.alko

import android.os.Parcel
import android.os.Parcelable
import app.proto.messages2.ProtoMessages3

class Answer (val questionId: Int, val answerId: Int) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt()
    )

    constructor(proto: ProtoMessages3.Point2) : this(proto.questionId, proto.answerId)

    /**
     * Builds a new Point2 on each call and copies both ids into it.
     */
    fun toProto() = ProtoMessages3.Point2().also {
        it.questionId= questionId
        it.answerId= answerId
    }

    /**
     * Writes questionId before answerId, the same order the Parcel constructor reads them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(questionId)
        parcel.writeInt(answerId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Answer> {
            override fun createFromParcel(parcel: Parcel) = Answer(parcel)

            override fun newArray(size: Int) = arrayOfNulls<Answer>(size)
        }
    }
}
