/*
 * Implements the details-card binding: it maps the inflated views into an array, hands them to the
 * abstract parent, and pushes UserPoiItem data into those views whenever a rebind runs. Its state
 * is a single dirty-flag word guarded by synchronizing on the binding. setPoiModel and
 * invalidateAll set bits and request a rebind, and executeBindings takes and clears the bits, then
 * updates only the views tied to the bits that were set. Image, text, date and visibility updates
 * go through static adapter methods in TrafficBindings, BindingAdapters and
 * TrafficBindingAdapters.
 */
package app.poi.route.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.lorletix.features.dashboard_trafficinfo.R;

import app.trafficinfo.BR;
import app.trafficinfo.UserPoiItem;
import app.gps.model.Review;
import app.util4.TrafficBindings;
import app.alert.binding2.BindingAdapters;
import x.c.c.q.routeadapters.TrafficBindingAdapters;

public class UserDetailsPoiBindingImpl extends UserDetailsPoiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get slots 11 to 18 in the bindings array.
        // mapBindings fills slots 0 to 10 from the layout's binding tags, with slot 0 being the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 11);
        sViewsWithIds.put(R.id.guideLine30, 12);
        sViewsWithIds.put(R.id.guideLine80, 13);
        sViewsWithIds.put(R.id.separator, 14);
        sViewsWithIds.put(R.id.DateContainer, 15);
        sViewsWithIds.put(R.id.calendarIcon, 16);
        sViewsWithIds.put(R.id.detailsBtnText, 17);
        sViewsWithIds.put(R.id.nextBtn, 18);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public UserDetailsPoiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the bindings array size: one slot for each index from 0 to 18 read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private UserDetailsPoiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields, which matches onFieldChange ignoring every change.
        // Each cast picks the slot the layout mapping assigned; for example, bindings[15] is
        // DateContainer and bindings[1] is poiTitle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the binding tags of the ten expression-bound views and of the root now that
        // mapBindings has resolved them.
        this.achtungIcon.setTag(null);
        this.badge.setTag(null);
        this.btnContainer.setTag(null);
        this.descriptionText.setTag(null);
        this.endText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.poiIcon.setTag(null);
        this.poiSubtitle.setTag(null);
        this.poiTitle.setTag(null);
        this.startText.setTag(null);
        this.typeDescriptionText.setTag(null);
        // Registers this binding on the root view; invalidateAll then schedules the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. 0x4 alone is enough because executeBindings also
                // runs the model block for it (mask 0x5).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a pending model change, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR ids identify layout variables. An id matching neither returns false, so the caller
        // knows this layout lacks that variable.
        if (BR.poiModel == variableId) {
            setPoiModel((UserPoiItem) variable);
        }
        else if (BR.calendarIconVisible == variableId) {
            setCalendarIconVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCalendarIconVisible(@Nullable java.lang.Boolean CalendarIconVisible) {
        this.mCalendarIconVisible = CalendarIconVisible;
    }

    @Override
    public void setPoiModel(@Nullable UserPoiItem PoiModel) {
        // The field is set before the dirty bit, so the rebind reads the new model.
        this.mPoiModel = PoiModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of poiModel, then schedules executeBindings.
        notifyPropertyChanged(BR.poiModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a setter running during the update sets
        // new bits and gets its own rebind. Example: the first setPoiModel after construction
        // leaves 0x4 | 0x1 = 0x5, so both blocks below run. A later setPoiModel leaves only 0x1,
        // so endText is left as it was.
        long dirtyFlags = 0;
        long poiModelStartDateMillis = 0L;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserPoiItem poiModel = mPoiModel;
        Review poiModelGetShortDescription = null;
        int poiModelColorDrawableIcon = 0;
        Review poiModelGetDescription = null;
        String poiModelIconUrl = null;
        boolean poiModelIsImportant = false;
        Review poiModelGetTitle = null;
        Review poiModelGetSubtitle = null;
        boolean poiModelHasEndDate = false;

        // 0x5 covers both a model change and a full rebind. With poiModel null, every value keeps
        // its default: no icon URL, both visibility flags false, null texts, drawable 0 and start
        // time 0.
        if ((dirtyFlags & 0x5L) != 0) {
                java.lang.Long poiModelGetStartDate = null;
                java.lang.Long poiModelGetEndDate = null;

                if (poiModel != null) {
                    poiModelGetShortDescription = poiModel.getShortDescription();
                    poiModelColorDrawableIcon = poiModel.getDesctiptionIcon();
                    poiModelGetDescription = poiModel.getDescription();
                    poiModelGetStartDate = poiModel.getStartTimestamp();
                    poiModelIconUrl = poiModel.getIconUrl();
                    poiModelIsImportant = poiModel.getWithDot();
                    poiModelGetTitle = poiModel.getTitle();
                    poiModelGetSubtitle = poiModel.getSubtitle();
                    poiModelGetEndDate = poiModel.getEndTimestamp();
                }

                // a missing start date is shown as 0
                poiModelStartDateMillis = androidx.databinding.ViewDataBinding.safeUnbox(poiModelGetStartDate);
                // Only presence matters: any end timestamp, even 0, shows btnContainer.
                poiModelHasEndDate = poiModelGetEndDate != null;
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // The icon URL goes to achtungIcon, while poiIcon below gets the drawable id from
                // getDesctiptionIcon. The same drawable id is also passed along with the short
                // description text.
                TrafficBindings.bindImage(this.achtungIcon, null, poiModelIconUrl);
                BindingAdapters.bindVisibility(this.badge, poiModelIsImportant);
                BindingAdapters.bindVisibility(this.btnContainer, poiModelHasEndDate);
                TrafficBindings.bindTrafficText(this.descriptionText, poiModelGetDescription, null);
                TrafficBindings.bindImage(this.poiIcon, poiModelColorDrawableIcon, null);
                TrafficBindings.bindTrafficText(this.poiSubtitle, poiModelGetSubtitle, null);
                TrafficBindings.bindTrafficText(this.poiTitle, poiModelGetTitle, null);
                // Receives the unboxed start time, which is 0 when the model or its start
                // timestamp is null.
                TrafficBindingAdapters.setDate(this.startText, poiModelStartDateMillis);
                TrafficBindings.bindTrafficText(this.typeDescriptionText, poiModelGetShortDescription, poiModelColorDrawableIcon);
        }
        // Runs only on a full rebind. endText is hidden here, and no model value changes it.
        if ((dirtyFlags & 0x4L) != 0) {
                BindingAdapters.bindVisibility(this.endText, false);
        }
    }
    // 0x1L: poiModel changed, 0x4L: full rebind pending
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
