package partner.provider

/**
 * Adding a constant breaks any exhaustive when expression over this enum until it handles the new
 * value.
 */
internal enum class PartnerType {
    PELNODEX, ADDAPPTR
}
