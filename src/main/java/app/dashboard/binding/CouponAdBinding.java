/*
 * Data-binding class for the ad coupon item: it takes the container and image views from the item
 * layout, accepts a coupon as its only variable, and tracks pending work in a dirty-flag word
 * guarded by the binding's own lock. The constructor gathers the views, clears the container's tag
 * and marks the binding dirty so a rebind is requested. executeBindings then clears the flags
 * without writing to any view.
 */
package app.dashboard.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dashboard.config.BindingVariables;
import app.common.binding.AdCoupon;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class CouponAdBinding extends app.dashboard.binding.ItemAdCouponBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Puts the image view's ID at slot 1 of the array mapBindings fills; the constructor reads
    // slot 0 as the CardView container.
    sViewsWithIds.put(R.id.adCouponImg, 1);
  }

  public CouponAdBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 2 is the size of the bindings array: one slot for the container and one for the image.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private CouponAdBinding(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1],
        (CardView) bindings[0]);
    this.adContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 marks the binding dirty, so hasPendingBindings returns true until executeBindings
      // clears the flags.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the coupon variable ID is accepted; any other ID returns false to signal the variable
    // does not belong to this layout.
    if (BindingVariables.coupon == variableId) {
      setBindingComponent((AdCoupon) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBindingComponent(@Nullable AdCoupon Coupon) {
    this.mBindingComponent = Coupon;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Clears the flags under the same lock that invalidateAll and hasPendingBindings use, so a
    // pending check does not race with the reset.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
