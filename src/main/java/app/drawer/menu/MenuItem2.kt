/*
 * Sealed marker type implemented by DrawerMenuItem and DrawerSectionItem, so a when over its shown
 * implementers can be exhaustive.
 */
package app.drawer.menu

sealed interface MenuItem2
