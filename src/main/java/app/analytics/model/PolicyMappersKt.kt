/*
 * Copies an InsurancePolicy's number and activeTo into PolicyData.
 */
package app.analytics.model

import pl.lorletix.libraries.network.model.kiosk.v2.InsurancePolicy

fun InsurancePolicy.toPolicyData() = PolicyData(
    number = number,
    enddate = activeTo
)
