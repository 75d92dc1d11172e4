/*
 * Data-binding implementation for a coupon card that holds one GeneralCoupon variable and writes
 * its discount, validity date text and spanned name into three TextViews, showing the discount
 * only when the coupon reports one. Setting the coupon marks a dirty bit and requests a rebind.
 * executeBindings later snapshots and clears the bits under the object's lock, then touches the
 * views only if a relevant bit was set. A null coupon binds null values and hides the discount.
 */
package app.dashboard.binding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.dashboard.BR;
import pl.lorletix.libraries.network.model.dashboard.GeneralCoupon;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

/**
 * View references and mGeneralCoupon come from ItemAdultCouponBinding, whose constructor receives
 * the views this class maps.
 */
public class GeneralCouponBinding extends ItemAdultCouponBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Gives view IDs their slots in the nine-entry array returned by mapBindings; the private
        // constructor reads slots 4 to 8 by these same numbers, so changing a slot here means
        // changing the matching cast there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.general_coupon_image_layout, 4);
        sViewsWithIds.put(R.id.general_coupon_image, 5);
        sViewsWithIds.put(R.id.general_coupon_logo, 6);
        sViewsWithIds.put(R.id.expiry_date_layout, 7);
        sViewsWithIds.put(R.id.general_coupon_expiry_time_clock, 8);
    }

    // Dirty bits: 0x1 coupon changed, 0x2 everything invalidated.
    private long dirtyFlags = 0xffffffffffffffffL;

    public GeneralCouponBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns nine view slots, which the private
        // constructor casts to the types the superclass expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private GeneralCouponBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (TextView) bindings[1]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[3]
                , (ImageView) bindings[8]
                , (ImageView) bindings[5]
                , (RelativeLayout) bindings[4]
                , (ImageView) bindings[6]
                , (TextView) bindings[2]
        );
        // The tags these four views carried are cleared to null; setRootTag then links the root
        // view to this binding.
        this.container.setTag(null);
        this.couponDiscount.setTag(null);
        this.generalCouponDate.setTag(null);
        this.generalCouponText.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests a rebind, so the first executeBindings fills the
        // views even if no coupon is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops a pending 0x1, but 0x2 alone still passes the
            // (dirtyFlags & 3) test in executeBindings, so no update is lost.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts, so this turns false only after executeBindings has cleared
            // the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the generalCoupon variable is handled; any other ID returns false and changes
        // nothing. A non-null value of another type throws a ClassCastException at the cast.
        if (BR.generalCoupon == variableId) {
            setGeneralCoupon((GeneralCoupon) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGeneralCoupon(@Nullable GeneralCoupon Coupon) {
        // The coupon is stored first, then bit 0x1 is set, observers are notified and a rebind is
        // requested, so the new value is in place when executeBindings reads it.
        this.mGeneralCoupon = Coupon;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.generalCoupon);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so within this class only setGeneralCoupon and
        // invalidateAll mark the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing in one locked step means a coupon set while the views are being
        // updated raises a fresh bit and leads to another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String generalCouponDiscount = null;
        boolean generalCouponHasVouchers = false;
        Spanned generalCouponCouponNameSpanned = null;
        java.lang.String generalCouponValidDateText = null;
        int couponDiscountTABLEVISIBLEGONE = 0;

        GeneralCoupon Coupon = mGeneralCoupon;
        // Bit 0x1 or 0x2 means the coupon values must be read again; with neither set, the views
        // keep what they already show.
        if ((dirtyFlags & 3) != 0) {


            // With a null coupon the locals keep their defaults: null texts and hasVouchers false.
            if (Coupon != null) {
                generalCouponDiscount = Coupon.getDiscount();
                generalCouponHasVouchers = Coupon.getHasDiscount();
                generalCouponCouponNameSpanned = Coupon.getCouponNameSpanned();
                generalCouponValidDateText = Coupon.getValidDateText();
            }
            if ((dirtyFlags & 3) != 0) {
                if (generalCouponHasVouchers) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // For example, getHasDiscount true gives View.VISIBLE, and false gives View.GONE,
            // which takes the discount out of the layout instead of leaving an empty gap.
            couponDiscountTABLEVISIBLEGONE = generalCouponHasVouchers ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 3) != 0) {

            // All four view writes run together whenever either bit is set, even if only one
            // coupon value changed.
            TextViewBindingAdapter.setText(this.couponDiscount, generalCouponDiscount);
            this.couponDiscount.setVisibility(couponDiscountTABLEVISIBLEGONE);
            TextViewBindingAdapter.setText(this.generalCouponDate, generalCouponValidDateText);
            TextViewBindingAdapter.setText(this.generalCouponText, generalCouponCouponNameSpanned);
        }
    }
}
