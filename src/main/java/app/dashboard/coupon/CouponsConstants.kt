/*
 * Declares an empty class, CouponsConstants, with no members or behavior.
 */
package app.dashboard.coupon

class CouponsConstants
