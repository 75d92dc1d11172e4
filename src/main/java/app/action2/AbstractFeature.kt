/*
 * Base for features whose configuration type must be an Availability subtype.
 */
package app.action2

import app.action.model.Availability

abstract class AbstractFeature<T: Availability>: ConfigurableFeature<T>()
