/*
 * Empty marker type; PrireNorFeature casts its reflectively built controller to it.
 */
package app.feature.prirenor

interface PrireNorController
