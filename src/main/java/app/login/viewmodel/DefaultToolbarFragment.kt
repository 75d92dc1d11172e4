/*
 * Concrete ToolbarFragment with no overrides, so its toolbarConfig stays null.
 */
package app.login.viewmodel

class DefaultToolbarFragment : ToolbarFragment()
