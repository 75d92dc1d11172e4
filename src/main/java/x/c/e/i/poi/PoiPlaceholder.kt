/*
 * Declares an empty class with no members, visible only inside its module.
 */
package x.c.e.i.poi

internal
class PoiPlaceholder
