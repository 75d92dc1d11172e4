/*
 * Declares an empty class with no members or behavior.
 */
package app.auth.stub

class Placeholder{
}
