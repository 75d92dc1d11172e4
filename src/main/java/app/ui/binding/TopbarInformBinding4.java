/*
 * Data-binding class for the inform top bar that shows the current section POI: its icon and
 * colours, a direction arrow, the distance, the section length text and the speed limit, plus
 * minimize and close buttons. setInformData and setInformPoi store their values, set a dirty bit
 * and request a rebind. executeBindings then derives every view property from the stored
 * SectionPoi through InformFormatter. Button clicks go through IndexedClickListener to
 * onItemClick, which forwards them to the stored InformActionListener together with the stored
 * SectionPoi.
 */
package app.ui.binding;

import android.text.Spannable;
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

import app.build.BR;
import app.dashboard.click.IndexedClickListener;
import pl.talrolor.client.mobi.android.common.newmap.inform.InformActionListener;
import pl.talrolor.client.mobi.android.common.newmap.inform.InformFormatter;
import app.poi.PoiType;
import app.poi.model.types.MinimizeState;
import app.poi.model.types.SectionPoi;
import app.util2.BindingAdapters;
import pl.lorletix.libraries.uicomponents.views.SpeedLimitView;
import pl.lorletix.pelnodex.mobi.android.core.R;

public class TopbarInformBinding4 extends MapInformSectionBinding implements IndexedClickListener.IndexedClickCallback {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Attached to the close button in executeBindings. Its index 2 routes clicks to
     * onInformDismissed.
     */
    @Nullable
    private final View.OnClickListener callbackClickListener;
    /**
     * Attached to the minimize button. Its index 1 routes clicks to onInformOpened.
     */
    @Nullable
    private final View.OnClickListener closeClickListener;
    @NonNull
    private final RelativeLayout topbarLayout;
    @NonNull
    private final SpeedLimitView speedLimitView;
    @NonNull
    private final LinearLayout speedLayout;
    @NonNull
    private final LinearLayout otherLayout;
    /**
     * setInformPoi sets bit 1, setInformData sets bit 2 and invalidateAll sets bit 16. Starting at
     * -1 makes hasPendingBindings report true before the first bind.
     */
    private long mDirtyFlags = -1L;
    public TopbarInformBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        // Flags are read and cleared under the lock, so a setter that runs during this pass marks
        // the next pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SectionPoi informData = this.mInformData;
        // views are rebound when the inform changed or on a full invalidate
        long changedFlags = dirtyFlags & 0x12L;
        PoiType poiType = null;
        Spannable informText = null;
        int speedLimit;
        int additionalTextVisibility;
        int speedLimitVisibility;
        int directionIcon;
        String distanceText;
        int containerVisibility;
        int poiIconColor;
        int speedLayoutVisibility;
        int poiTextColor;
        int otherLayoutVisibility;
        int poiIcon;
        if (changedFlags != 0L) {
            boolean hasAdditionalText = InformFormatter.hasSectionLength(informData, this.getRoot().getContext());
            informText = InformFormatter.getSectionLengthText(informData, this.getRoot().getContext());
            boolean hasSpeedLimit = InformFormatter.hasCounter(informData);
            if (changedFlags != 0L) {
                dirtyFlags |= hasAdditionalText ? 4096L : 2048L;
            }
            if ((dirtyFlags & 0x12L) != 0L) {
                dirtyFlags |= hasSpeedLimit ? 16384L : 8192L;
            }
            MinimizeState minimizeState;
            int direction;
            int distance;
            // A null SectionPoi yields a null POI type and minimize state and zero course, speed
            // limit and distance, and these are still passed to InformFormatter.
            if (informData != null) {
                poiType = informData.getPoiType();
                minimizeState = informData.getAction();
                direction = informData.getCourse();
                speedLimit = informData.getSpeedLimit();
                distance = informData.getDistance();
            } else {
                minimizeState = null;
                distance = 0;
                direction = 0;
                speedLimit = 0;
            }
            additionalTextVisibility = hasAdditionalText ? 0 : 8;
            speedLimitVisibility = hasSpeedLimit ? 0 : 8;
            poiIcon = InformFormatter.getPoiIconRes(poiType);
            poiIconColor = InformFormatter.getPoiTintColor(poiType, this.getRoot().getContext());
            poiTextColor = InformFormatter.getPoiTextColor(poiType, this.getRoot().getContext());

            // The minimize state drives three separate visibilities. An active minimize hides the
            // inform container, an enabled minimize shows the speed layout, and enabled user
            // action shows the other layout. 8 and 0 are View.GONE and View.VISIBLE.
            boolean minimizeActive = InformFormatter.isMinimizeActive(minimizeState);
            boolean userActionEnabled = InformFormatter.isUserActionEnabled(minimizeState);
            boolean minimizeEnable = InformFormatter.isMinimizeEnabled(minimizeState);

            directionIcon = InformFormatter.getDirectionIconRes(direction);
            distanceText = InformFormatter.formatDistance(distance, this.getRoot().getContext());

            if ((dirtyFlags & 0x12) != 0L) {
                dirtyFlags |= minimizeActive ? 1024 : 512;
            }
            if ((dirtyFlags & 0x12) != 0L) {
                dirtyFlags |= userActionEnabled ? 64 : 32;
            }
            if ((dirtyFlags & 0x12) != 0L) {
                dirtyFlags |= minimizeEnable ? 256 : 128;
            }
            containerVisibility = minimizeActive ? 8 : 0;
            speedLayoutVisibility = minimizeEnable ? 0 : 8;
            otherLayoutVisibility = userActionEnabled ? 0 : 8;
        } else {
            // These zeros never reach the views, because the block that applies them checks the
            // same 0x12 mask that skipped the computation.
            distanceText = null;
            containerVisibility = 0;
            poiIcon = 0;
            speedLayoutVisibility = 0;
            poiTextColor = 0;
            additionalTextVisibility = 0;
            otherLayoutVisibility = 0;
            speedLimitVisibility = 0;
            directionIcon = 0;
            speedLimit = 0;
            poiIconColor = 0;
        }
        if ((dirtyFlags & 0x12) != 0L) {
            // poiTextColor tints the section text, the arrow, the distance text and the POI image
            // background. poiIconColor tints the POI image and the whole top bar background.
            TextViewBindingAdapter.setText(this.additionalText, informText);
            this.additionalText.setTextColor(poiTextColor);
            this.additionalText.setVisibility(additionalTextVisibility);

            this.containerInform.setVisibility(containerVisibility);
            BindingAdapters.setImageRes(this.imageArrow, directionIcon);
            BindingAdapters.setImageTint(this.imageArrow, poiTextColor);
            BindingAdapters.setBackgroundTint(this.imageViewPoi, poiTextColor);
            BindingAdapters.setImageRes(this.imageViewPoi, poiIcon);
            BindingAdapters.setImageTint(this.imageViewPoi, poiIconColor);
            BindingAdapters.setBackgroundTint(this.topbarLayout, poiIconColor);

            this.speedLimitView.setVisibility(speedLimitVisibility);
            BindingAdapters.setSpeedLimit(this.speedLimitView, speedLimit);

            this.speedLayout.setVisibility(speedLayoutVisibility);

            this.otherLayout.setVisibility(otherLayoutVisibility);
            TextViewBindingAdapter.setText(this.textViewDistance, distanceText);
            this.textViewDistance.setTextColor(poiTextColor);
        }
        // Listeners are set only on a full invalidate, because both listener objects are created
        // once in the constructor and never change.
        if ((dirtyFlags & 16) != 0L) {
            this.buttonInformMinimize.setOnClickListener(this.closeClickListener);
            this.topbarInformCloseButton.setOnClickListener(this.callbackClickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 16 instead of OR-ing it in still rebinds everything, since bit 16 passes
            // both the 0x12 mask and the listener check.
            mDirtyFlags = (long) 16;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int index, View view) {
        boolean d = false;
        switch (index) {
            case 1:
                InformActionListener inform = mInformPoi;
                SectionPoi poi = mInformData;
                if (inform != null) {
                    d = true;
                }
                if (d) {
                    inform.onInformOpened(poi);
                }
                break;
            case 2:
                InformActionListener inform2 = mInformPoi;
                SectionPoi poi2 = mInformData;
                if (inform2 != null) {
                    d = true;
                }
                if (d) {
                    inform2.onInformDismissed(poi2);
                }
                break;
        }
    }

    @Override
    public void setInformData(@Nullable SectionPoi Inform) {
        this.mInformData = Inform;
        synchronized (this) {
            // notifyPropertyChanged then tells observers about BR.inform. requestRebind schedules
            // executeBindings, which recomputes the views because bit 2 is in the 0x12 mask.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.inform);
        super.requestRebind();
    }

    @Override
    public void setVisibleFlag(@Nullable Boolean IsLaneAssistant) {
        this.mExpandedFlag = IsLaneAssistant;
    }

    @Override
    public void setExpandedFlag(@Nullable Boolean IsNavi) {
        this.mVisibleFlag = IsNavi;
    }

    @Override
    public void setInformPoi(@Nullable InformActionListener Listener) {
        this.mInformPoi = Listener;
        synchronized (this) {
            // Bit 1 is not tested in executeBindings. The new listener takes effect through
            // onItemClick, which reads mInformPoi on each click.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each known variable ID is routed to its setter with a cast, so a value of the wrong type
        // throws ClassCastException. An unknown ID returns false.
        if (BR.listener == variableId) {
            setInformPoi((InformActionListener) variable);
        } else if (BR.inform == variableId) {
            setInformData((SectionPoi) variable);
        } else if (BR.isNavi == variableId) {
            setExpandedFlag((Boolean) variable);
        } else if (BR.isLaneAssistant == variableId) {
            setVisibleFlag((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    static {
        // Registers two views by resource ID so that mapBindings stores them at slots 11 and 12 of
        // the 13-slot array read in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topbar_inform_distance_time_layout,11);
        sViewsWithIds.put(R.id.distanceTextRelativeLayout,12);
    }

    private TopbarInformBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0 ,
                (TextView)bindings[6],
                null,
                (ImageView)bindings[8],
                null,
                (LinearLayout) bindings[0] ,
                (RelativeLayout)bindings[12]
                ,(ImageView) bindings[4],
                (ImageView) bindings[2],
                (TextView) bindings[5],
                (ImageView) bindings[10],
                (RelativeLayout) bindings[11]);

        // The tags mapBindings used to locate views are cleared once each view is stored.
        this.additionalText.setTag(null);
        this.buttonInformMinimize.setTag(null);
        this.containerInform.setTag(null);
        this.imageArrow.setTag(null);
        this.imageViewPoi.setTag(null);
        this.topbarLayout = (RelativeLayout) bindings[1];
        this.topbarLayout.setTag(null);
        this.speedLimitView = (SpeedLimitView) bindings[3];
        this.speedLimitView.setTag(null);
        this.speedLayout = (LinearLayout) bindings[7];
        this.speedLayout.setTag(null);
        this.otherLayout = (LinearLayout) bindings[9];
        this.otherLayout.setTag(null);
        this.textViewDistance.setTag(null);
        this.topbarInformCloseButton.setTag(null);
        setRootTag(root);

        // Listener indexes 2 and 1 must match the cases in onItemClick.
        this.callbackClickListener = new IndexedClickListener(this, 2);
        this.closeClickListener = new IndexedClickListener(this, 1);

        // Schedules the first full bind, which also attaches these listeners.
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
