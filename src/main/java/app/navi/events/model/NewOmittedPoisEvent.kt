/*
 * Event holding a set of Long ids, so duplicates collapse.
 */
package app.navi.events.model

data class NewOmittedPoisEvent constructor(val omittedPois: Set<Long>)
