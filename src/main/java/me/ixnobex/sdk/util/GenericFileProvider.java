/*
 * Inherits all FileProvider behaviour unchanged and adds no members.
 */
package me.ixnobex.sdk.util;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {

}
