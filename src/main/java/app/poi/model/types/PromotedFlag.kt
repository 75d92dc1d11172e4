/*
 * Carries one boolean saying whether something is promoted, with no other state or behavior.
 */
package app.poi.model.types

class PromotedFlag(val isPromoted: Boolean)
