// Stand-in for AddApptr AATKit (com.intentsoftware.addapptr, served by no registry): the view a
// banner placement shows; it stays empty.
package com.intentsoftware.addapptr;

import android.content.Context;
import android.widget.FrameLayout;

public class BannerPlacementLayout extends FrameLayout {

    public BannerPlacementLayout(Context context) {
        super(context);
    }
}
