/*
 * Base for presenters, holding the dispatcher that map events go through.
 */
package app.map.controller

import app.device.Initializable
import app.map.listener.MapEventDispatcher

abstract class MapPresenterBase(val mapCallbacks: MapEventDispatcher): Initializable {}
