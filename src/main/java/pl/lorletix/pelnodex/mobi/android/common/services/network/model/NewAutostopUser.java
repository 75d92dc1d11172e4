/*
 * Declares an empty class with no fields, constructors or methods.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model;

public class NewAutostopUser {
}
