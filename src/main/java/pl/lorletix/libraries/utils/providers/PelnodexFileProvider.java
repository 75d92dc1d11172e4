/*
 * Subclasses FileProvider without changes, inheriting all its behavior under this class name.
 */
package pl.lorletix.libraries.utils.providers;

import androidx.core.content.FileProvider;

public class PelnodexFileProvider extends FileProvider {
}
