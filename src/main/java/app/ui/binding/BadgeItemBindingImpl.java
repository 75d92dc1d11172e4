/*
 * Binds a drawer menu item to a row layout. Setting an item through setComponent or setVariable
 * stores it, sets dirty bit 0x1 and asks for a rebind. executeBindings later reads the item's text
 * id, icon id, colour and showNew flag and writes them into the title, icon and new-badge views.
 * mDirtyFlags is the state shared by the setters and executeBindings, and it is only touched while
 * holding the object's lock. The constructor maps the four views and then calls invalidateAll, so
 * the first pass writes every view even when no item has been set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util2.BindingAdapters;
import app.drawer.menu.DrawerMenuItem;
import app.build.BR;

public class BadgeItemBindingImpl extends PelnodexMainMenuItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView titleText;

    public BadgeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 sizes the view array that mapBindings fills from root. The private constructor
        // reads slots 0 to 3, so this count has to grow with any new bound view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work to do, and that includes the
            // all-ones starting value.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than ORing them. 0x2 falls inside the 0x3 mask tested
            // in executeBindings, so it forces every view to be rewritten even with no item set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the component variable belongs to this layout. Any other id returns false without
        // changing state, and a value of the wrong type fails the cast.
        if (BR.component == variableId) {
            setComponent((DrawerMenuItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setComponent(@Nullable DrawerMenuItem Item) {
        // The field is written before the dirty bit is set, so the rebind requested below sees the
        // new item. A null item is accepted and leaves the views at their default values.
        this.mComponent = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.component);
        super.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the superclass is told there are 0 observed fields, so no field change can
        // start a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A setter running during this pass
        // sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DrawerMenuItem Component = this.mComponent;
        int ComponentGetIconId = 0;
        Integer ComponentGetColor2 = null;
        boolean ComponentGetShowNew3 = false;
        int ComponentGetShowNewViewVISIBLEViewGONE4 = 0;
        int ComponentGetTextId5 = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item keeps the defaults: text and icon ids 0, colour null and showNew
                // false.
                if (Component != null) {
                    // read component.iconId
                    ComponentGetIconId = Component.getIconId();
                    // read component.color
                    ComponentGetColor2 = Component.getColor(getRoot().getContext());
                    // read component.showNew
                    ComponentGetShowNew3 = Component.getShowNew();
                    // read component.textId
                    ComponentGetTextId5 = Component.getTextId();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(ComponentGetShowNew3) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read component.showNew ? View.VISIBLE : View.GONE
                ComponentGetShowNewViewVISIBLEViewGONE4 = ((ComponentGetShowNew3) ? (View.VISIBLE) : (View.GONE));
        }

        // Views are written only when bit 0x1 or 0x2 was set; with both clear, this pass changes
        // nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleText.setText(ComponentGetTextId5);
            BindingAdapters.setImageRes(this.menuIcon, ComponentGetIconId);
            BindingAdapters.setImageTint(this.menuIcon, ComponentGetColor2);
            this.newIcon.setVisibility(ComponentGetShowNewViewVISIBLEViewGONE4);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): component
        flag 1 (0x2L): null
        flag 2 (0x4L): component.showNew ? View.VISIBLE : View.GONE
        flag 3 (0x8L): component.showNew ? View.VISIBLE : View.GONE
    flag mapping end*/

    private BadgeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 (the icon) and slot 3 (the badge container) become the superclass fields menuIcon
        // and newIcon. The 0 is the count of observed fields.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[3]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.menuIcon.setTag(null);
        this.newIcon.setTag(null);
        setRootTag(root);
        // This must run last, after every view field is assigned, because the pass it schedules
        // writes to those views.
        invalidateAll();
    }
}
