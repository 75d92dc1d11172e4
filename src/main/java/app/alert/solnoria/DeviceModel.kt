/*
 * Holds a mutable integer model id; as a plain class, equality is identity.
 */
package app.alert.solnoria

class DeviceModel(var modelId: Int)
