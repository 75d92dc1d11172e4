/*
 * Marker interface that inherits respondToChallenge from ChallengeResponder and adds no members.
 */
package app.alert.solnoria

interface SolnoriaChallengeResponder : ChallengeResponder
