/*
 * Insurers keyed by the integer code an insurance record keeps in errorCode, with UNKNOWN for code
 * 0 and OTHER as a selectable catch-all.
 */
package app.model.expense

enum class InsurerName(
        val value: Int,
        val displayName: String
) {
UNKNOWN(0, "Nieznany"),
ALLIANZ(1, "Allianz"),
AVIVA(2, "Aviva"),
YOU_CAN_DRIVE_ERGO_HESTIA(3, "You Can Drive - ERGO Hestia"),
BENEFIA(4, "Benefia"),
BRE_UBEZPIECZENIA(5, "BRE Ubezpieczenia"),
COMPENSA(6, "Compensa"),
ERGO_HESTIA(7, "ERGO Hestia"),
GEFION(8, "Gefion"),
GENERALI(9, "Generali"),
HDI(10, "HDI"),
INTER_RISK(11, "InterRisk"),
LINK4(12, "Link4"),
M_DIRECT(13, "mDriect"),
MTU_ERGO_HESTIA(14, "MTU - ERGO Hestia"),
PROAMA(15, "Proama"),
PZU(16, "PZU"),
TUW_CONCORDIA(17, "TUW Concordia"),
TUZ_TUZ(18, "TUZ TUZ"),
UNIQA(19, "Uniqua"),
WARTA(20, "Warta"),
YU(21, "YU!"),
OTHER(22, "Inny");

companion object {
@JvmStatic
operator fun invoke(value: Int): InsurerName {
        // Codes outside 0 to 22 resolve to UNKNOWN.
        return entries.find { it.value == value } ?: UNKNOWN
}

fun listValuesToDisplay(): List<InsurerName> {
        return entries.filter { it.value != 0 }
}
}
}
