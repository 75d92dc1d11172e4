/*
 * Carries the component name that AutoCloseService checks before closing.
 */
package app.autoclose

import android.content.ComponentName

class ComponentEvent(val componentName: ComponentName)
