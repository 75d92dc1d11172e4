/*
 * Base for dashboard packs: an AbstractFeature that can also create a Fragment.
 */
package app.dashboard.packs

import app.action.model.Availability
import app.action2.AbstractFeature

abstract class DashboardPack<T: Availability> : AbstractFeature<T>(), FragmentProvider
