/*
 * Three coverage values: UNKNOWN plus OC and OC_AC, holding no other data.
 */
package app.insurance.purchase

enum class CoverageType {
    UNKNOWN,
    OC,
    OC_AC
}
