package app.insurance.risk

import app.proto.messages.Messages

/**
 * Client-side view of a proto Group: one risk variant, its labels keyed by index, and an optional
 * price.
 */
class RiskAssessment(
        val riskVariant: RiskVariant,
        val shortLabels: Map<Int, String>,
        val detailLables: Map<Int, String>,
        val price: Price?
) {
    /**
     * associate keeps the last text when two labels share an index; a missing sample gives a null
     * price.
     */
    constructor(riskDetail: Messages.Group) : this(
            RiskVariant.fromValue(riskDetail.kind),
            riskDetail.shortLabels.associate { it.index to it.text },
            riskDetail.detailLabels.associate { it.index to it.text },
            if (riskDetail.sample == null) null else Price(riskDetail.sample)
    )

    fun toRiskDetail() = Messages.Group().also {
        it.kind = riskVariant.value

        it.shortLabels = shortLabels.map { (index, text) ->
            Messages.Choice().also { choice ->
                choice.index = index
                choice.text = text
            }
        }.toTypedArray()

        it.detailLabels = detailLables.map { (index, text) ->
            Messages.Choice().also { choice ->
                choice.index = index
                choice.text = text
            }
        }.toTypedArray()

        // sample stays unset when there is no price, matching how the constructor reads it.
        if (price != null) {
            it.sample = price.toProto()
        }
    }
}
