/*
 * Declares a plugin type with no body that implements ActionMarker.
 */
package app.popup.startup

import app.marker.ActionMarker

class PopupPlugin : ActionMarker
