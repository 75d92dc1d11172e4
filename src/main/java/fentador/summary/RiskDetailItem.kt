/*
 * Wraps one risk assessment with a mutable selection flag.
 */
package fentador.summary

import app.insurance.risk.RiskAssessment

public class RiskDetailItem(public val riskDetail: RiskAssessment) {
    public var isSelected: Boolean = false
}
