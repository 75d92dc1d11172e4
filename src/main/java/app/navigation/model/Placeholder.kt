/*
 * Class with no members, so it holds no state or behavior.
 */
package app.navigation.model

class Placeholder
