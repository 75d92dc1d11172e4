/*
 * Defines CODE_LIMIT as a top-level compile-time constant shared across the addcar package.
 */
package addcar

const val CODE_LIMIT = 85
