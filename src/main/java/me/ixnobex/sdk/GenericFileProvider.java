/*
 * An empty FileProvider subclass that inherits all behavior from androidx.
 */
package me.ixnobex.sdk;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider
{
}
