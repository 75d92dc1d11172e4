package app.country

/**
 * NO_DATA is also the result when geocoding fails or returns no address.
 */
enum class CountryCode {
    /** Poland  */
    PL,
    /** United Kingdom  */
    UK,
    /** This is any country not in list  */
    OTHER,
    /** Country was not determined  */
    NO_DATA;
}
