/*
 * Converts a risk assessment to and from a Messages4.Group. The kind field becomes the
 * RiskVariant, the choices and extras arrays become maps from index to text, and the optional
 * sample becomes a Price2.
 */
package app.insurance.risk

import app.proto.messages.Messages4

class RiskAssessment(
        val riskVariant: RiskVariant,
        val shortLabels: Map<Int, String>,
        val detailLabels: Map<Int, String>,
        val price: Price2?
) {
    /**
     * If an index repeats in choices or extras, associate keeps only the last text for it.
     */
    constructor(riskDetail: Messages4.Group) : this(
            RiskVariant.fromValue(riskDetail.kind),
            riskDetail.choices.associate { it.index to it.text },
            riskDetail.extras.associate { it.index to it.text },
            if (riskDetail.sample == null) null else Price2(riskDetail.sample)
    )

    fun toRiskDetail() = Messages4.Group().also {
        it.setKind(riskVariant.value)

        it.choices = shortLabels.map { (index, text) ->
            Messages4.Choice().also { choice ->
                choice.setIndex(index)
                choice.setText(text)
            }
        }.toTypedArray()

        it.extras = detailLabels.map { (index, text) ->
            Messages4.Choice().also { choice ->
                choice.setIndex(index)
                choice.setText(text)
            }
        }.toTypedArray()

        // Leaves sample unset when there is no price, matching the null check in the secondary
        // constructor.
        if (price != null) {
            it.sample = price.toProto()
        }
    }
}
