/*
 * Declares EmptyHolder, a class with no properties or methods.
 */
package location.compass

class EmptyHolder() {

}
