/*
 * An empty ViewModel with no state or behaviour of its own.
 */
package radio.feedback.view

import androidx.lifecycle.ViewModel

class RadioDefaultViewModel : ViewModel()
