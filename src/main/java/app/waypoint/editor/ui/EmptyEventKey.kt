/*
 * Carries no data; its class object serves as an event subscription key.
 */
package app.waypoint.editor.ui

class EmptyEventKey
