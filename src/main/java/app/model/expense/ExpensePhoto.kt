/*
 * Holds a photo's id and optional URL and builds the matching protobuf label.
 */
package app.model.expense

import app.proto.messages2.Messages8

data class ExpensePhoto(
    val id: Long,
    val photoUrl: String?
) {
    /**
     * The id goes into count and the URL into name; toExpensePhoto reads those same two fields
     * back.
     */
    fun toProto(): Messages8.Label4 {
        val proto = Messages8.Label4()
        proto.count = id
        proto.setName(photoUrl)
        return proto
    }

    override fun toString(): String {
        return "ExpensePhoto(id=$id, photoUrl=$photoUrl)"
    }
}
