/*
 * Data holder for a highway name and a mutable autopayOnly flag.
 */
package x.c.c.a0.model

data class Highway(
        val name: String,
        var autopayOnly: Boolean
)
