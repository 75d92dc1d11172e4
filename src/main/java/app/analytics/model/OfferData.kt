/*
 * Carries one insurance offer for analytics and converts it field by field to and from a Node2
 * message. The price2, price4 and price12 lists go to ids, codes and counts.
 */
package app.analytics.model

import app.proto.messages.Messages3.Node2

class OfferData(
    val id: Long?,
    val insurer: String?,
    val risks: List<String>,
    val price: Int?,
    val price2: List<Int>,
    val price4: List<Int>,
    val price12: List<Int>,
    val ranking: Int?,
    val description: String?,
    val policy: PolicyData?,
    val vehicle: VehicleIdentity?
) {

    /**
     * A null node gives null scalars and empty lists, but policy and vehicle are still constructed
     * from null values.
     */
    constructor(offerEventData: Node2?) : this(
        offerEventData?.timestamp,
        offerEventData?.ownerName,
        offerEventData?.tags?.toList() ?: emptyList(),
        offerEventData?.priority,
        offerEventData?.ids?.toList() ?: emptyList(),
        offerEventData?.codes?.toList() ?: emptyList(),
        offerEventData?.counts?.toList() ?: emptyList(),
        offerEventData?.level,
        offerEventData?.title,
        PolicyData(offerEventData?.details),
        VehicleIdentity(offerEventData?.extra)
    )

    /**
     * Null scalars are skipped, so the node keeps its own values for them. A null description is
     * written as an empty string.
     */
    fun toEventData(): Node2 = Node2().also { node ->
        id?.let { node.timestamp = it }
        insurer?.let { node.ownerName = it }
        node.tags = risks.toTypedArray()
        price?.let { node.priority = it }
        node.ids = price2.toIntArray()
        node.codes = price4.toIntArray()
        node.counts = price12.toIntArray()
        ranking?.let { node.level = it }
        node.title = description ?: ""
        node.details = policy?.toEventData()
        node.extra = vehicle?.toEventData()
    }
}
