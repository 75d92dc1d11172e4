/*
 * Equipment categories, each tied to a fixed integer value.
 */
package offer.model

enum class EquipmentCategory (val value: Int) {
    AUDIO(18),
    SAFETY(10),
    COMPUTER(15),
    COMFORT(12),
    LIGHTING(16),
    AUTOMATION(11),
    CONTROL(14),
    SAFEGUARD(13),
    ANOTHER(17);
}
