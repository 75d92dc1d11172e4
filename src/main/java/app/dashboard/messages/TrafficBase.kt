/*
 * Empty sealed base class; the compiler restricts where its subclasses may be declared.
 */
package app.dashboard.messages

sealed class TrafficBase
