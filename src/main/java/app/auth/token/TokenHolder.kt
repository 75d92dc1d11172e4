/*
 * Holds a single JwtClaims instance as a read-only property.
 */
package app.auth.token

class TokenHolder(val claims: JwtClaims)
