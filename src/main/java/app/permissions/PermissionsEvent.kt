/*
 * Carries a list of permission name strings as one event object.
 */
package app.permissions

class PermissionsEvent(val permissions: List<String>)
