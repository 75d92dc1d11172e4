/*
 * Wraps a list of screen actions in one object so they can be passed together.
 */
package app.dashboard.insurance.ocac

import app.dashboard.profile.code.ScreenAction

class ViewModeHolder(
    val viewModes: List<ScreenAction>
)
