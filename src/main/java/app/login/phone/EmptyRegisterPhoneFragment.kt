/*
 * A login fragment that adds nothing to what ToolbarFragment provides.
 */
package app.login.phone

import app.login.viewmodel.ToolbarFragment

class EmptyRegisterPhoneFragment : ToolbarFragment()
