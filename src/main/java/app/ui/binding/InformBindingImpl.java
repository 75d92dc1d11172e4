/*
 * Data-binding implementation for a panel that shows one UserPoi: setters store the listener or
 * UserPoi, set bits in mDirtyFlags and request a rebind, and executeBindings later takes and
 * clears those bits and pushes values to the views. Every displayed value is derived from the
 * UserPoi through InformFormatter, then applied through BindingAdapters and plain view setters.
 * Four buttons share one onItemClick through IndexedClickListener source ids, and each forwards
 * the current UserPoi to a matching InformActionListener method. The minimized and navi-mode
 * values are only stored and never cause a rebind.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import pl.talrolor.client.mobi.android.common.newmap.inform.InformActionListener;
import pl.talrolor.client.mobi.android.common.newmap.inform.InformFormatter;
import app.poi.PoiType;
import app.poi.model.types.MinimizeState;
import app.poi.model.types.UserPoi;
import app.build.BR;
import app.dashboard.click.IndexedClickListener;
import app.util2.BindingAdapters;
import pl.lorletix.libraries.uicomponents.views.StarsView;
import pl.lorletix.pelnodex.mobi.android.core.R;

public class InformBindingImpl extends MapInformDynamicBinding implements IndexedClickListener.IndexedClickCallback {

    /**
     * No included layouts are mapped, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mContainerInform2;
    @NonNull
    private final StarsView mStarsView;
    @NonNull
    private final LinearLayout mLeftContainer;
    @NonNull
    private final LinearLayout mRightContainer;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Pending-change bits: 0x1 after setInformState, 0x2 after setPoiInfo and 0x10 after
     * invalidateAll; executeBindings takes and clears them as one snapshot, and every read or
     * write holds synchronized(this).
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These two views are found by id and stored at slots 13 and 14 of the bindings array; the
        // other slots are filled by mapBindings from the layout's binding tags.
        sViewsWithIds.put(R.id.topbar_inform_distance_time_layout, 13);
        sViewsWithIds.put(R.id.distanceTextRelativeLayout, 14);
    }

    public InformBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array, one slot per mapped view, indices 0 through 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private InformBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nulls are passed for superclass view fields that get no view from this mapping; slot 0
        // becomes containerInform.
        super(bindingComponent, root, 0, (ImageView) bindings[11], null, null, (ImageView) bindings[8], null, null,
                null, (LinearLayout) bindings[0], (RelativeLayout) bindings[14], (ImageView) bindings[3],
                (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[5], (ImageView) bindings[10],
                (ImageView) bindings[12], (RelativeLayout) bindings[13]);
        // Every bit is set for the rest of construction; invalidateAll at the end narrows this to
        // 0x10.
        this.mDirtyFlags = -1L;
        // Each bound view's tag is reset to null once mapBindings has used it to place the view in
        // the array.
        this.containerInform.setTag(null);
        this.buttonInformCancel.setTag(null);
        this.textViewTime.setTag(null);
        this.textViewDistance.setTag(null);
        this.buttonInformMinimize.setTag(null);
        this.imageArrow.setTag(null);
        this.imageViewPoi.setTag(null);
        this.topbarInformCloseButton.setTag(null);
        this.topbarInformConfirmButton.setTag(null);
        this.mContainerInform2 = (RelativeLayout) bindings[1];
        this.mContainerInform2.setTag(null);
        this.mLeftContainer = (LinearLayout) bindings[7];
        this.mLeftContainer.setTag(null);
        this.mRightContainer = (LinearLayout) bindings[9];
        this.mRightContainer.setTag(null);
        this.mStarsView = (StarsView) bindings[6];
        this.mStarsView.setTag(null);
        this.setRootTag(root);
        // Each listener carries a fixed source id that onItemClick switches on: 1 is wired to the
        // minimize button, 2 to the top-bar close, 3 to cancel and 4 to the top-bar confirm, as
        // set in executeBindings.
        this.mCallback4 = new IndexedClickListener(this, 4);
        this.mCallback2 = new IndexedClickListener(this, 2);
        this.mCallback3 = new IndexedClickListener(this, 3);
        this.mCallback1 = new IndexedClickListener(this, 1);
        // Leaves only bit 0x10 pending, so the first executeBindings both attaches the click
        // listeners and applies UserPoi-derived values, even if no UserPoi has been set yet.
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so no field change ever marks bindings dirty.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True after setInformState, setPoiInfo or invalidateAll until executeBindings takes
            // the flags.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        // The flags are copied and cleared under the lock and views are updated outside it, so a
        // setter racing with this call sets bits that the next pass picks up instead of being
        // lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final UserPoi mPoiInfo = this.mPoiInfo;
        // Nonzero when the UserPoi changed (0x2) or everything was invalidated (0x10); a
        // listener-only change (0x1) leaves it zero and skips this whole block.
        final long informDirty = mDirtyFlags & 0x12L;
        String formattedDistance = null;
        int poiBackGroundColor = 0;
        int directionIconRes = 0;
        int minimizeEnabled = 0;
        int poiIconRes = 0;
        int poiTextColor = 0;
        int poiSecondaryColor = 0;
        int minimizeActive = 0;
        int containerInformVisibility = 0;
        int mCustomNoOfStars = 0;
        String formattedTimeAgo = null;
        if (informDirty != 0L) {
            PoiType poiType = null;
            long poiTime = 0;
            MinimizeState action = null;
            int direction = 0;
            int distance = 0;
            // With a null UserPoi the formatter calls still run, on a null type, zero time, null
            // action, zero course and zero distance, and the rating stays 0.
            if (mPoiInfo != null) {
                poiType = mPoiInfo.getPoiType();
                poiTime = mPoiInfo.getLastNotify();
                action = mPoiInfo.getAction();
                direction = mPoiInfo.getCourse();
                mCustomNoOfStars = mPoiInfo.getRating();
                distance = mPoiInfo.getDistance();
            }

            poiIconRes = InformFormatter.getPoiIconRes(poiType);
            poiBackGroundColor = InformFormatter.getPoiTintColor(poiType, this.getRoot().getContext());
            poiTextColor = InformFormatter.getPoiTextColor(poiType, this.getRoot().getContext());
            poiSecondaryColor = InformFormatter.getPoiBackgroundColor(poiType, this.getRoot().getContext());
            formattedTimeAgo = InformFormatter.formatTimeAgo(poiTime, this.getRoot().getContext());
            final boolean minimizeActive2 = InformFormatter.isMinimizeActive(action);
            final boolean userActionEnabled2 = InformFormatter.isUserActionEnabled(action);
            final boolean minimizeEnabled2 = InformFormatter.isMinimizeEnabled(action);
            directionIconRes = InformFormatter.getDirectionIconRes(direction);
            formattedDistance = InformFormatter.formatDistance(distance, this.getRoot().getContext());
            if (informDirty != 0L) {
                long flag;
                if (minimizeActive2) {
                    flag = 1024L;
                } else {
                    flag = 512L;
                }
                mDirtyFlags |= flag;
            }
            if ((mDirtyFlags & 0x12L) != 0x0L) {
                long flag;
                if (userActionEnabled2) {
                    flag = 64L;
                } else {
                    flag = 32L;
                }
                mDirtyFlags |= flag;
            }
            if ((mDirtyFlags & 0x12L) != 0x0L) {
                long flag;
                if (minimizeEnabled2) {
                    flag = 256L;
                } else {
                    flag = 128L;
                }
                mDirtyFlags |= flag;
            }

            // Visibility codes: 0 is View.VISIBLE and 8 is View.GONE. The right container shows
            // only when user actions are enabled, the main container hides while minimize is
            // active, and the left container shows when minimize is enabled.
            if (userActionEnabled2) {
                minimizeActive = 0;
            } else {
                minimizeActive = 8;
            }
            if (minimizeActive2) {
                containerInformVisibility = 8;
            } else {
                containerInformVisibility = 0;
            }
            if (minimizeEnabled2) {
                minimizeEnabled = 0;
            } else {
                minimizeEnabled = 8;
            }
        }
        // Listeners are attached only on full invalidation (0x10), which the constructor triggers;
        // the callbacks are final, so one attachment is enough.
        if ((mDirtyFlags & 0x10L) != 0x0L) {
            this.buttonInformCancel.setOnClickListener(this.mCallback3);
            this.buttonInformMinimize.setOnClickListener(this.mCallback1);
            this.topbarInformCloseButton.setOnClickListener(this.mCallback2);
            this.topbarInformConfirmButton.setOnClickListener(this.mCallback4);
        }
        // Same 0x12 test as the block above, so values are applied only in passes where they were
        // computed; the arrow, distance and time text and the filled stars all use poiTextColor,
        // while the panel background uses the tint colour.
        if ((mDirtyFlags & 0x12L) != 0x0L) {
            this.containerInform.setVisibility(containerInformVisibility);
            BindingAdapters.setImageRes(this.imageArrow, directionIconRes);
            BindingAdapters.setImageTint(this.imageArrow, poiTextColor);
            BindingAdapters.setBackgroundTint(this.imageViewPoi, poiTextColor);
            BindingAdapters.setImageRes(this.imageViewPoi, poiIconRes);
            BindingAdapters.setImageTint(this.imageViewPoi, poiBackGroundColor);
            BindingAdapters.setBackgroundTint(this.mContainerInform2, poiBackGroundColor);
            BindingAdapters.setEmptyTint(this.mStarsView, poiSecondaryColor);
            BindingAdapters.setFilledTint(this.mStarsView, poiTextColor);
            BindingAdapters.setRating(this.mStarsView, mCustomNoOfStars);

            this.mLeftContainer.setVisibility(minimizeEnabled);
            this.mRightContainer.setVisibility(minimizeActive);
            TextViewBindingAdapter.setText(this.textViewDistance, formattedDistance);
            this.textViewDistance.setTextColor(poiTextColor);
            TextViewBindingAdapter.setText(this.textViewTime, formattedTimeAgo);
            this.textViewTime.setTextColor(poiTextColor);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        // requestRebind asks for a later executeBindings pass; the 0x10 bit set above makes that
        // pass redo the listeners and all UserPoi values.
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Unknown variable ids return false so the caller knows this binding does not hold them; a
        // value of the wrong type fails its cast with ClassCastException.
        if (BR.listener == variableId) {
            this.setInformState((InformActionListener) variable);
        } else if (BR.inform == variableId) {
            this.setPoiInfo((UserPoi) variable);
        } else if (BR.isNavi == variableId) {
            this.setNaviMode((Boolean) variable);
        } else {
            if (BR.isLaneAssistant != variableId) {
                return false;
            }
            this.setMinimized((Boolean) variable);
        }
        return true;
    }

    @Override
    public final void onItemClick(final int sourceId, final View view) {
        // Each case reads the listener and UserPoi at click time, so the latest listener is used
        // without any rebind; with no listener the click does nothing, and a null UserPoi is
        // forwarded as is.
        switch (sourceId) {
            case 1: {
                final InformActionListener mInformState = this.mInformState;
                final UserPoi mPoiInfo = this.mPoiInfo;
                int listenerPresent = 0;
                if (mInformState != null) {
                    listenerPresent = 1;
                }
                if (listenerPresent != 0) {
                    mInformState.onInformOpened(mPoiInfo);
                    break;
                }
                break;
            }
            case 2: {
                final InformActionListener mInformState2 = this.mInformState;
                final UserPoi mPoiInfo2 = this.mPoiInfo;
                int listenerPresent = 0;
                if (mInformState2 != null) {
                    listenerPresent = 1;
                }
                if (listenerPresent != 0) {
                    mInformState2.onInformDismissed(mPoiInfo2);
                    break;
                }
                break;
            }
            case 3: {
                final InformActionListener mInformState3 = this.mInformState;
                final UserPoi mPoiInfo3 = this.mPoiInfo;
                int listenerPresent = 0;
                if (mInformState3 != null) {
                    listenerPresent = 1;
                }
                if (listenerPresent != 0) {
                    mInformState3.onInformMinimized(mPoiInfo3);
                    break;
                }
                break;
            }
            case 4: {
                final InformActionListener mInformState4 = this.mInformState;
                final UserPoi mPoiInfo4 = this.mPoiInfo;
                int listenerPresent = 0;
                if (mInformState4 != null) {
                    listenerPresent = 1;
                }
                if (listenerPresent != 0) {
                    mInformState4.onInformClosed(mPoiInfo4);
                    break;
                }
                break;
            }
        }
    }

    @Override
    public void setInformState(@Nullable final InformActionListener mInformState) {
        this.mInformState = mInformState;
        synchronized (this) {
            // executeBindings has no branch for 0x1 alone; a new listener takes effect because
            // onItemClick reads mInformState on each click.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setMinimized(@Nullable final Boolean mMinimized) {
        // Only stored: no dirty bit and no rebind, so nothing shown changes when this value
        // changes.
        this.mMinimized = mMinimized;
    }

    @Override
    public void setNaviMode(@Nullable final Boolean mNaviMode) {
        // Likewise only stored, with no effect on the views bound here.
        this.mNaviMode = mNaviMode;
    }

    @Override
    public void setPoiInfo(@Nullable final UserPoi mPoiInfo) {
        this.mPoiInfo = mPoiInfo;
        synchronized (this) {
            // Bit 0x2 makes the next executeBindings recompute and apply every value derived from
            // the UserPoi.
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BR.inform);
        super.requestRebind();
    }
}
