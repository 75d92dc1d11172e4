/*
 * Fills and clears the HUD guide fragment's three bound views. The constructor looks each one up
 * in the given root view by id and type, and ButterKnife's findRequiredViewAsType throws if one is
 * missing; unbind nulls the fields so the fragment no longer holds them, and a second unbind
 * throws IllegalStateException because target has already been cleared.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.map.navi.hud.fragments;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.grantland.widget.AutofitTextView;

import pl.lorletix.pelnodex.mobi.android.resources.R;

public class HudNaviGuideFragment_ViewBinding implements Unbinder {
  private HudNaviGuideFragment target;

  @UiThread public HudNaviGuideFragment_ViewBinding(HudNaviGuideFragment target, View source) {
    this.target = target;

    target.tvNaviGuide = Utils.findRequiredViewAsType(source, R.id.tv_navi_guide, "field 'tvNaviGuide'", AutofitTextView.class);
    target.naviGuideBig = Utils.findRequiredViewAsType(source, R.id.iv_navi_guide_big, "field 'naviGuideBig'", ImageView.class);
    target.naviGuideSmall = Utils.findRequiredViewAsType(source, R.id.iv_navi_guide_small, "field 'naviGuideSmall'", ImageView.class);
  }

  @Override @CallSuper
  public void unbind() {
    HudNaviGuideFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNaviGuide = null;
    target.naviGuideBig = null;
    target.naviGuideSmall = null;
  }
}
