package app.core.features.overlay.content

import app.overlay.content.OverlayContent
import app.overlay.state.OverlayErrorState.ExpandedErrorState

/** An error's icon and colours, shown in the collapsed overlay in place of the nearest point. */
val ExpandedErrorState.toOverlayContent: OverlayContent
    get() = OverlayContent(iconRes, iconTintRes, backgroundTintRes)
