/*
 * Keeps a coupon card's date and name text in step with one EvlanorCoupon. setEvlanorCoupon and
 * invalidateAll set dirty bits under the object's lock and request a rebind. executeBindings later
 * takes and clears those bits, reads the coupon once, and writes both text views. A tired coupon
 * gets a week-left countdown as its date, any other coupon gets its own valid-date text, and a
 * null coupon clears both views.
 */
package app.dashboard.binding;

import android.text.Spannable;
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

import app.dashboard.config.BindingVariables;
import app.dashboard.power.CountdownFormatter;
import pl.lorletix.libraries.network.model.dashboard.EvlanorCoupon;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

/**
 * Data binding for one EvlanorCoupon variable. Slots 0 to 2 are views tagged for binding, and slots
 * 3 to 8 are taken from sparseIndices.
 */
public class EvlanorCouponBinding extends CouponItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sparseIndices;

    static {
        // Maps each layout id to its slot in the array that mapBindings fills. The constructor
        // casts slots 3 to 8 to fixed view types, so a slot moved here needs its cast changed too.
        sparseIndices = new SparseIntArray();
        sparseIndices.put(R.id.evlanor_coupon_image_layout, 3);
        sparseIndices.put(R.id.evlanor_coupon_image, 4);
        sparseIndices.put(R.id.evlanor_oval_logo, 5);
        sparseIndices.put(R.id.expiry_layout, 6);
        sparseIndices.put(R.id.evlanor_coupon_expiry_time_clock, 7);
        sparseIndices.put(R.id.evlanor_logo_alnoza, 8);
    }

    // Bit 0: coupon changed, bit 1: full rebind; bits 2 and 3 pick the date text.
    private long dirtyFlags = -1;

    public EvlanorCouponBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 9, includes, sparseIndices));
    }

    private EvlanorCouponBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[2]
                , (ImageView) bindings[7]
                , (ImageView) bindings[4]
                , (RelativeLayout) bindings[3]
                , (TextView) bindings[1]
                , (ImageView) bindings[8]
                , (ImageView) bindings[5]
        );
        // Slots 0 to 2 were found through their view tags. Those tags are cleared once the views
        // are held in fields, and setRootTag then tags the root with this binding.
        this.container.setTag(null);
        this.evlanorCouponDate.setTag(null);
        this.evlanorCouponText.setTag(null);
        setRootTag( root );
        // Sets only the full-rebind bit, replacing the -1 the field started with. The first
        // executeBindings therefore still fills both text views before any coupon is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change inside the coupon object never triggers
        // a rebind. Only setEvlanorCoupon does.
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are read and cleared under the lock, so a setEvlanorCoupon that arrives during
        // this pass marks the binding dirty again.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Spannable evlanorCouponDateJavaLangObjectNull = null;
        boolean evlanorCouponIsTired = false;
        EvlanorCoupon evlanorCoupon = this.evlanorCoupon;
        android.text.Spanned evlanorCouponCouponNameSpanned = null;

        // Either bit 0 or bit 1 makes the pass reread everything. A null coupon leaves isTired
        // false and the name null.
        if ((dirtyFlags & 3L) != 0) {
            if (evlanorCoupon != null) {
                evlanorCouponIsTired = evlanorCoupon.isTired();
                evlanorCouponCouponNameSpanned = evlanorCoupon.getCouponNameSpanned();
            }
            if((dirtyFlags & 3L) != 0) {
                // The date bit is set on the local copy only. Example: flags 1 with a tired coupon
                // become 9 and the date is the countdown. Flags 1 with an active coupon become 5,
                // and the date then comes from getValidDateText below.
                if(evlanorCouponIsTired) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
            if((dirtyFlags & 3L) != 0) {
                // Non-tired coupons get null here and the bit-2 branch below replaces it, so the
                // countdown formatter runs only for tired coupons.
                evlanorCouponDateJavaLangObjectNull = evlanorCouponIsTired ? CountdownFormatter.formatWeekLeft(getRoot().getContext()) : null;
            }
        }

        if ((dirtyFlags & 4L) != 0) {
            // With a null coupon bit 2 is still set, but the date stays null, which clears the
            // date view.
            if(evlanorCoupon != null) {
                evlanorCouponDateJavaLangObjectNull = evlanorCoupon.getValidDateText();
            }
        }
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText( this.evlanorCouponDate, evlanorCouponDateJavaLangObjectNull);
            TextViewBindingAdapter.setText( this.evlanorCouponText, evlanorCouponCouponNameSpanned);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops a pending coupon bit. Bit 1 alone still makes
                // executeBindings reread the current coupon, so the new value is shown either way.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.evlanorCoupon == variableId) {
            setEvlanorCoupon((EvlanorCoupon) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEvlanorCoupon(@Nullable EvlanorCoupon EvlanorCoupon) {
        // The field is written outside the lock and only the dirty bit is guarded. executeBindings
        // reads the field after it has taken the bits.
        this.evlanorCoupon = EvlanorCoupon;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.evlanorCoupon);
        super.requestRebind();
    }
}
