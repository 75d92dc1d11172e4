/*
 * Empty class with no fields or methods, so it carries no data or behavior.
 */
package app.navigation.progress;

public class NavigationStub {
}
