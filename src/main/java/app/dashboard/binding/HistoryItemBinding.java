/*
 * Data-binding class for a row layout. A VehicleHistoryItem set through setVehicleHistory or
 * setVariable is written into an icon, a title, a time and a description view. Setters mark bits
 * in mDirtyFlags and request a rebind. The data-binding runtime later calls executeBindings, which
 * takes and clears the flags under the lock, reads the item's type, date, name and details, and
 * pushes them to the views. The constructor marks everything dirty, so the first pass fills every
 * view even before an item is set.
 */
package app.dashboard.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util2.BindingAdapters;
import app.dashboard.config.BindingVariables;
import app.alert.history.VehicleHistoryItem;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class HistoryItemBinding extends VehicleHistoryItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // separator has no binding expression, so it gets the fixed slot 5 in the array that
        // mapBindings fills. Slots 0 to 4 are the tagged views cast in the private constructor.
        sViewsWithIds.put(R.id.separator, 5);
    }

    // bit 0x1: historyEvent changed, bit 0x2: everything invalidated
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public HistoryItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the root at index 0, the four bound children and the separator.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private HistoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // 0 observable fields are tracked, which is why onFieldChange has no cases.
            super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (ImageView) bindings[1]
                , (View) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                );
        // Tags are cleared once mapBindings has used them to locate the views.
        this.descriptionText.setTag(null);
        this.iconImage.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timeText.setTag(null);
        this.titleText.setTag(null);
            // Links the root view to this binding so the binding can be looked up from the view
            // later.
            setRootTag(root);
            // Sets bit 0x2, so the first executeBindings writes every view, including the defaults
            // used for a null item.
            invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // Any set bit, 0x1 or 0x2, means executeBindings still has work to do.
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x2 passes the same 0x3 mask that
                // 0x1 would.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setVehicleHistory(@Nullable VehicleHistoryItem HistoryEvent) {
        this.vehicleHistory = HistoryEvent;
        synchronized(this) {
            // Bit 0x1 alone is enough to pass the 0x3 mask in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.historyEvent);
        // Schedules executeBindings instead of running it, so several setter calls made before the
        // next pass are applied together.
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id leaves the binding untouched and returns false, so the caller can
        // tell the variable was not handled.
        if (BindingVariables.historyEvent == variableId) {
            setVehicleHistory((VehicleHistoryItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a setter that runs during
            // this pass sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String activityHistoryItemFormattedDate = null;
        java.lang.String activityHistoryItemDetails = null;
        VehicleHistoryItem activityHistoryItem = vehicleHistory;
        int activityEventTypeBackgroundTint = 0;
        boolean isActivityHistoryItemDetailsEmpty = false;
        java.lang.String activityHistoryItemEventName = null;
        int activityEventTypeIcon = 0;
        int descriptionTextVISIBLEGONE = 0;
        VehicleHistoryItem.EventType activityHistoryItemType = null;

            if ((dirtyFlags & 0x3L) != 0) {
            
                    // With a null item every value keeps its default: null texts, 0 for icon and
                    // tint, and details counted as not empty, so the description stays visible
                    // with no text.
                    if (activityHistoryItem  != null) {
                        activityHistoryItemType = activityHistoryItem.getType();
                        activityHistoryItemFormattedDate = activityHistoryItem.getFormattedDate();
                        activityHistoryItemEventName = activityHistoryItem.getEventName();
                        activityHistoryItemDetails = activityHistoryItem.getDetails();
                    }


                    if (activityHistoryItemType != null) {
                        activityEventTypeIcon = activityHistoryItemType.getIcon();
                        activityEventTypeBackgroundTint = activityHistoryItemType.getBackgroundTint();
                    }
                    // Only a non-null details string of length zero counts as empty; null details
                    // leave the description visible.
                    if (activityHistoryItemDetails != null) {
                        isActivityHistoryItemDetailsEmpty = activityHistoryItemDetails.isEmpty();
                    }
                if((dirtyFlags & 0x3L) != 0) {
                    if(isActivityHistoryItemDetailsEmpty) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                    // hide the description when there are no details
                    descriptionTextVISIBLEGONE = ((isActivityHistoryItemDetailsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Views are written only on a pass where a dirty bit was set.
            if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.descriptionText, activityHistoryItemDetails);
                this.descriptionText.setVisibility(descriptionTextVISIBLEGONE);
                BindingAdapters.setBackgroundTint(this.iconImage, activityEventTypeBackgroundTint);
                BindingAdapters.setImageRes(this.iconImage, activityEventTypeIcon);
                // Example: details of length zero give GONE for the description and true for
                // centering the title and time, while details "Oil change" give VISIBLE and false.
                BindingAdapters.setCenterVertical(this.timeText, isActivityHistoryItemDetailsEmpty);
                TextViewBindingAdapter.setText(this.timeText, activityHistoryItemFormattedDate);
                BindingAdapters.setCenterVertical(this.titleText, isActivityHistoryItemDetailsEmpty);
                TextViewBindingAdapter.setText(this.titleText, activityHistoryItemEventName);
            }
    }
}
