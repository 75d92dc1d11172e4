/*
 * Wraps a single LocationCloudElement and holds no other state.
 */
package app.map.events

import app.navi.map.poi.click.LocationCloudElement

class CloudEvent(val cloud: LocationCloudElement)
