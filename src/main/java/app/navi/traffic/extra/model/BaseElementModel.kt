/*
 * Base for the element models, holding just the overview flag, fixed at construction.
 */
package app.navi.traffic.extra.model

abstract class BaseElementModel(val isOverview: Boolean)
