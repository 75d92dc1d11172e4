package app.analytics.menu

/**
 * Values use the ABT_ prefix and a capitalised second word.
 */
object SearchMenuEvents {
    const val SEARCH_CLICK = "ABT_Search_click"// Click on the search box
    const val MENU_CLICK = "ABT_Menu_click"// Click on the icon
}
