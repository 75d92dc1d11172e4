/*
 * Common base type the parser returns for every kind of additional info.
 */
package app.ui.content.info

abstract class AdditionalInfo
