/*
 * Implements the generated data binding for a coupon list item. It maps the layout's views into a
 * nine-slot array and passes them to GeneralCouponItemBinding. It tracks pending work in a bit
 * mask guarded by the object's lock: setGeneralCoupon and invalidateAll set bits and request a
 * rebind. executeBindings takes and clears the mask, then copies the coupon's discount, discount
 * visibility, date text and name into four views. Only replacing the coupon through
 * setGeneralCoupon or setVariable triggers a new pass, because onFieldChange never reports a
 * change.
 */
package app.dashboard.binding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.dashboard.BR;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

/**
 * The supertype declares the view fields and mGeneralCoupon; this class supplies the dirty-flag
 * logic and the expression evaluation.
 */
public class GeneralCouponItemBinding2 extends GeneralCouponItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 4 to 8 of the bindings array; slots 0 to 3 are not in this table and
     * are filled by mapBindings from the layout's own binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.general_coupon_image_layout, 4);
        sViewsWithIds.put(R.id.general_coupon_image, 5);
        sViewsWithIds.put(R.id.general_coupon_logo, 6);
        sViewsWithIds.put(R.id.expiry_date_layout, 7);
        sViewsWithIds.put(R.id.general_coupon_expiry_time_clock, 8);
    }

    /**
     * mapBindings is given 9 as the slot count, one more than the highest slot index in
     * sViewsWithIds, so every slot index used in the super call fits.
     */
    public GeneralCouponItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * The slot order in the super call follows the supertype's constructor parameters, not the
     * slot numbers; for example, slot 7 comes third.
     */
    private GeneralCouponItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags on the four views that take expressions, after mapBindings has finished
        // using them.
        this.container.setTag(null);
        this.couponDiscount.setTag(null);
        this.generalCouponDate.setTag(null);
        this.generalCouponText.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules a first pass, so the views are filled even if no
        // coupon is ever set; with a null coupon the texts are null and the discount is hidden.
        invalidateAll();
    }

    /**
     * Replaces the mask with the invalidate-all bit rather than OR-ing it in; any earlier bits are
     * dropped, and the 0x3 mask in executeBindings still matches.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, meaning a requested pass has not yet run executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.generalCoupon is handled. Any other id returns false and changes nothing, and a
     * value of the wrong type throws ClassCastException in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.generalCoupon == variableId) {
            setGeneralCoupon((pl.lorletix.libraries.network.model.dashboard.GeneralCoupon) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGeneralCoupon(@Nullable pl.lorletix.libraries.network.model.dashboard.GeneralCoupon GeneralCoupon) {
        this.mGeneralCoupon = GeneralCoupon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners and then schedules the rebind; the views themselves change
        // only later, in executeBindings.
        notifyPropertyChanged(BR.generalCoupon);
        super.requestRebind();
    }

    /**
     * Always false, so changes inside a coupon object never mark this binding dirty; only a new
     * setGeneralCoupon call refreshes the views.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Called by the data binding runtime after requestRebind. It writes only to couponDiscount,
     * generalCouponDate and generalCouponText.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock, so bits set by another thread during this
        // pass stay set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pl.lorletix.libraries.network.model.dashboard.GeneralCoupon generalCoupon = this.mGeneralCoupon;
        boolean generalCouponHasDiscount = false;
        java.lang.String generalCouponValidDateText = null;
        int couponDiscountVISIBLEGONE = 0;
        Spanned generalCouponCouponNameSpanned = null;
        java.lang.String generalCouponDiscount = null;

        // 0x3 covers the coupon bit and the invalidate-all bit. For example, after
        // setGeneralCoupon the mask is 0x1, 0x1 & 0x3 is 1, and the coupon is read.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null coupon skips every read, leaving null texts and hasDiscount false.
            if (generalCoupon != null) {
                // read generalCoupon.discount
                generalCouponDiscount = generalCoupon.getDiscount();
                // read generalCoupon.getHasDiscount()
                generalCouponHasDiscount = generalCoupon.getHasDiscount();
                // read generalCoupon.couponNameSpanned
                generalCouponCouponNameSpanned = generalCoupon.getCouponNameSpanned();
                // read generalCoupon.validDateText
                generalCouponValidDateText = generalCoupon.getValidDateText();
            }

            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= generalCouponHasDiscount ? 0x8L :0x4L;
            }
            // The discount view stays in the layout only when the coupon reports a discount;
            // otherwise it is GONE and takes no space.
            couponDiscountVISIBLEGONE = generalCouponHasDiscount ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The views are written only under the same condition that computed these locals, so no
        // view is set from default values on a pass where neither bit was set.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.couponDiscount, generalCouponDiscount);
            this.couponDiscount.setVisibility(couponDiscountVISIBLEGONE);
            TextViewBindingAdapter.setText(this.generalCouponDate, generalCouponValidDateText);
            TextViewBindingAdapter.setText(this.generalCouponText, generalCouponCouponNameSpanned);
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll replaces the mask with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): generalCoupon
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): generalCoupon.getHasDiscount() ? View.VISIBLE : View.GONE
        flag 3 (0x8L): generalCoupon.getHasDiscount() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
