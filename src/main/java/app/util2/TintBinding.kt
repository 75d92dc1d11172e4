package app.util2

import android.widget.ImageView
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods

/**
 * Lets data-binding layouts set app:tint on an ImageView through setImageTintList; the class only
 * carries this annotation.
 */
@BindingMethods(
    BindingMethod(
        type = ImageView::class,
        attribute = "app:tint",
        method = "setImageTintList"
    )
)
class TintBinding
