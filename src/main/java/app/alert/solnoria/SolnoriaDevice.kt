package app.alert.solnoria

/**
 * Adds no members beyond SolnoriaDeviceInfo; it only marks the type.
 */
interface SolnoriaDevice : SolnoriaDeviceInfo
