/*
 * Data-binding implementation for the map inform section. It holds the section's views and stores
 * four bound values: an action listener, two Boolean flags and the SectionPoi inform. Each setter
 * saves its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings takes and
 * clears those bits under the lock, recomputes only the values whose inputs changed and writes
 * them to the views. The included mini section receives the inform and the listener before its own
 * bindings run, and button clicks come back through onItemClick to the listener.
 */
package app.ui.binding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.poi.model.types.MinimizeState;
import app.poi.model.types.SectionPoi;
import app.poi.PoiType;
import app.util2.BindingAdapters;
import pl.talrolor.client.mobi.android.common.newmap.inform.InformActionListener;
import pl.talrolor.client.mobi.android.common.newmap.inform.InformFormatter;
import app.build.BR;
import app.dashboard.click.IndexedClickListener;
import pl.lorletix.libraries.uicomponents.views.SpeedLimitView;
import pl.lorletix.pelnodex.mobi.android.core.R;

public class MapInformSectionBindingImpl extends MapInformSectionBinding implements IndexedClickListener.IndexedClickCallback {

    /**
     * Describes the one included layout: the view in binding slot 1 hosts map_inform_mini_section,
     * whose binding is placed in slot 17 of the 20-slot array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, new String[]{"map_inform_mini_section"}, new int[]{17}, new int[]{R.layout.map_inform_mini_section});
        // These two views are found by id rather than by binding tag, and they map to slots 18 and
        // 19.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topbar_inform_distance_time_layout, 18);
        sViewsWithIds.put(R.id.distanceTextRelativeLayout, 19);
    }

    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final FrameLayout containerFrame;

    @Nullable
    private final MapInformMiniSectionBinding mapInformMiniSection;
    @NonNull
    private final Space leftSpacer;
    @NonNull
    private final Space rightSpacer;
    @NonNull
    private final LinearLayout leftLayout;
    @NonNull
    private final LinearLayout rightLayout;
    @NonNull
    private final RelativeLayout distanceContainer;
    @NonNull
    private final SpeedLimitView speedLimitView;
    @NonNull
    private final LinearLayout minimizeLayout;

    /**
     * Created once in the constructor; the index each one carries is the sourceId that onItemClick
     * receives (1 minimize, 2 navi close, 3 close).
     */
    @Nullable
    private final View.OnClickListener connAction;
    @Nullable
    private final View.OnClickListener connMinimize;
    @Nullable
    private final View.OnClickListener connNaviAction;

    /**
     * Pending changes as bits: 1 listener, 2 the flag set through setExpandedFlag, 4 the flag set
     * through setVisibleFlag, 8 the inform, 16 everything. It is read and written only while
     * holding the lock on this.
     */
    private long mDirtyFlags;

    public MapInformSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 20-slot array indexed as in the layout; the
        // private constructor then picks the views out of that array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private MapInformSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers must match the ones mapBindings assigned, otherwise the casts hit the wrong
        // views.
        super(bindingComponent, root, 0, (TextView) bindings[8], //additionalText
                (ImageView) bindings[16], //buttonInformClose
                (ImageView) bindings[10], //buttonInformMinimize
                (ImageView) bindings[14], //buttonNaviInformClose
                (LinearLayout) bindings[2], // containerInform
                (RelativeLayout) bindings[19], //distanceTextRelativeLayout
                (ImageView) bindings[6], //imageArrow
                (ImageView) bindings[4], //imageViewPoi
                (TextView) bindings[7], //textViewDistance
                null,
                (RelativeLayout) bindings[18] //topbar_inform_distance_time_layout
        );

        // -1 marks every bit dirty until invalidateAll below narrows the flags to 16.
        this.mDirtyFlags = -1L;
        // Clears the binding tag on each view once it has been mapped.
        this.additionalText.setTag(null);
        this.buttonInformClose.setTag(null);
        this.buttonInformMinimize.setTag(null);
        this.buttonNaviInformClose.setTag(null);
        this.containerInform.setTag(null);
        this.imageArrow.setTag(null);
        this.imageViewPoi.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.containerFrame = (FrameLayout) bindings[1];
        this.containerFrame.setTag(null);

        this.mapInformMiniSection = (MapInformMiniSectionBinding) bindings[17];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mapInformMiniSection);
        this.leftSpacer = (Space) bindings[11];
        this.leftSpacer.setTag(null);
        this.rightSpacer = (Space) bindings[12];
        this.rightSpacer.setTag(null);
        this.leftLayout = (LinearLayout) bindings[13];
        this.leftLayout.setTag(null);
        this.rightLayout = (LinearLayout) bindings[15];
        this.rightLayout.setTag(null);
        this.distanceContainer = (RelativeLayout) bindings[3];
        this.distanceContainer.setTag(null);
        this.speedLimitView = (SpeedLimitView) bindings[5];
        this.speedLimitView.setTag(null);
        this.minimizeLayout = (LinearLayout) bindings[9];
        this.minimizeLayout.setTag(null);
        this.textViewDistance.setTag(null);

        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        this.connAction = new IndexedClickListener(this, 3);
        this.connMinimize = new IndexedClickListener(this, 1);
        this.connNaviAction = new IndexedClickListener(this, 2);
        // Schedules the first full bind, so every view gets its initial state even if no setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the local flags are read under the lock; the child is checked outside it.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.mapInformMiniSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 makes every guarded block in executeBindings run, because each mask tested
            // there includes it.
            this.mDirtyFlags = 16L;
        }
        this.mapInformMiniSection.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included section gets the same owner.
        this.mapInformMiniSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing here is observed, so this always returns false and never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Maps each BR id to its setter. An unknown id returns false, and a value of the wrong
        // type fails the cast with ClassCastException.
        if (BR.listener == variableId) {
            setInformPoi((InformActionListener) variable);
        } else if (BR.isNavi == variableId) {
            setExpandedFlag((Boolean) variable);
        } else if (BR.isLaneAssistant == variableId) {
            setVisibleFlag((Boolean) variable);
        } else {
            if (BR.inform != variableId) {
                return false;
            }
            setInformData((SectionPoi) variable);
        }
        return true;
    }

    @Override
    public void setInformPoi(@Nullable InformActionListener Listener) {
        // Each setter follows the same order: store the value, set its dirty bit under the lock,
        // notify, then request a rebind so executeBindings picks up the bit.
        this.mInformPoi = Listener;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setExpandedFlag(@Nullable Boolean IsNavi) {
        // The BR.isNavi value goes into mVisibleFlag, which drives the left and right spacers in
        // executeBindings.
        this.mVisibleFlag = IsNavi;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.isNavi);
        super.requestRebind();
    }

    @Override
    public void setVisibleFlag(@Nullable Boolean IsLaneAssistant) {
        // The BR.isLaneAssistant value goes into mExpandedFlag, which switches between
        // containerInform and containerFrame.
        this.mExpandedFlag = IsLaneAssistant;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.isLaneAssistant);
        super.requestRebind();
    }

    @Override
    public void setInformData(@Nullable SectionPoi Inform) {
        this.mInformData = Inform;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.inform);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags in one locked step lets setters called during this
            // pass mark work for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The bound values are copied into locals once, so the whole pass uses one consistent set.
        InformActionListener listener = mInformPoi;
        Boolean visible = mVisibleFlag;
        Boolean expanded = mExpandedFlag;
        SectionPoi inform = mInformData;
        int leftVisibility;
        int rightVisibility;
        // Mask 18 is bit 2 or 16. safeUnbox treats null as false, so a null flag shows the right
        // spacer and hides the left one.
        if ((18L & dirtyFlags) != 0L) {
            boolean visibleValue = ViewDataBinding.safeUnbox(visible);
            if ((16777234L & dirtyFlags) != 0L) {
                if (visibleValue) {
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 512L;
                }
            }

            boolean notVisible = !visibleValue;
            leftVisibility = visibleValue ? View.VISIBLE : View.GONE;

            if ((65554L & dirtyFlags) != 0L) {

                if (notVisible) {
                    dirtyFlags |= 4096L;
                } else {
                    dirtyFlags |= 2048L;
                }
            }

            rightVisibility = notVisible ? View.VISIBLE : View.GONE;
        } else {
            // These zeros are placeholders; the spacers are written only under mask 18, which is
            // false on this path.
            leftVisibility = 0;
            rightVisibility = 0;
        }

        int containerFrameVisibility;
        int containerInformVisibility;
        // Mask 20 is bit 4 or 16. A true flag hides containerInform and shows containerFrame, and
        // null counts as false.
        if ((20L & dirtyFlags) != 0L) {
            boolean expandedValue = ViewDataBinding.safeUnbox(expanded);
            if ((20L & dirtyFlags) != 0L) {
                if (expandedValue) {
                    dirtyFlags |= 64L;
                    dirtyFlags |= 16384L;
                } else {
                    dirtyFlags |= 32L;
                    dirtyFlags |= 8192L;
                }
            }
            containerInformVisibility = expandedValue ? View.GONE : View.VISIBLE;
            containerFrameVisibility = expandedValue ? View.VISIBLE : View.GONE;
        } else {
            containerFrameVisibility = 0;
            containerInformVisibility = 0;
        }
        MinimizeState action = null;
        Spannable sectionLengthText;
        int additionalTextVisibility;
        int poiTintColor;
        int directionIconRes;
        int poiIconRes;
        String distanceText;
        int poiTextColor;
        boolean userActionEnabled;
        int speedLimit;
        int rootVisibility;
        int minimizeVisibility;
        int speedLimitVisibility;
        // Mask 26 covers the inform (8), the flag in bit 2 and a full rebind, because leftLayout
        // and rightLayout depend on both the inform's action and that flag.
        if ((26L & dirtyFlags) != 0L) {
            // Text, colors and icons derived from the inform are recomputed only under mask 24
            // (bit 8 or 16).
            if ((24L & dirtyFlags) != 0L) {
                boolean hasSectionLength = InformFormatter.hasSectionLength(inform, getRoot().getContext());
                sectionLengthText = InformFormatter.getSectionLengthText(inform, getRoot().getContext());
                boolean hasCounter = InformFormatter.hasCounter(inform);
                if ((24L & dirtyFlags) != 0L) {
                    dirtyFlags |= hasSectionLength ? 4194304L : 2097152L;
                }
                if ((24L & dirtyFlags) != 0L) {
                    dirtyFlags |= hasCounter ? 262144L : 131072L;
                }
                int course;
                int distance;
                PoiType poiType;
                // A null inform gives course, distance and speed limit 0 and a null POI type, and
                // these are still passed to the formatters.
                if (inform != null) {
                    course = inform.getCourse();
                    speedLimit = inform.getSpeedLimit();
                    distance = inform.getDistance();
                    poiType = inform.getPoiType();
                } else {
                    course = 0;
                    distance = 0;
                    speedLimit = 0;
                    poiType = null;
                }

                additionalTextVisibility = hasSectionLength ? View.VISIBLE : View.GONE;
                speedLimitVisibility = hasCounter ? View.VISIBLE : View.GONE;
                directionIconRes = InformFormatter.getDirectionIconRes(course);
                distanceText = InformFormatter.formatDistance(distance, getRoot().getContext());
                poiIconRes = InformFormatter.getPoiIconRes(poiType);
                poiTintColor = InformFormatter.getPoiTintColor(poiType, getRoot().getContext());
                poiTextColor = InformFormatter.getPoiTextColor(poiType, getRoot().getContext());
            } else {
                poiTextColor = 0;
                poiIconRes = 0;
                directionIconRes = 0;
                poiTintColor = 0;
                additionalTextVisibility = 0;
                speedLimitVisibility = 0;
                speedLimit = 0;
                distanceText = null;
                sectionLengthText = null;
            }

            // action is read outside mask 24, so a change to bit 2 alone (dirty = 2) skips the
            // block above but still finds whether user actions are enabled below.
            if (inform != null) {
                action = inform.getAction();
            }

            if ((24L & dirtyFlags) != 0L) {
                boolean minimizeActive = InformFormatter.isMinimizeActive(action);
                boolean minimizeEnabled = InformFormatter.isMinimizeEnabled(action);

                if ((24L & dirtyFlags) != 0L) {
                    dirtyFlags |= minimizeActive ? 1048576L : 524288L;
                }

                if ((24L & dirtyFlags) != 0L) {
                    dirtyFlags |= minimizeEnabled ? 256L : 128L;
                }

                // An active minimize hides the root frame, and an enabled minimize shows the
                // minimize layout.
                rootVisibility = minimizeActive ? View.GONE : View.VISIBLE;
                minimizeVisibility = minimizeEnabled ? View.VISIBLE : View.GONE;
            } else {
                rootVisibility = 0;
                minimizeVisibility = 0;
            }

            userActionEnabled = InformFormatter.isUserActionEnabled(action);

            // Bits 65536 and 16777216 are set together only when user actions are enabled, and
            // that is what lets the next block recompute the side visibilities.
            if ((26L & dirtyFlags) != 0L) {
                if (userActionEnabled) {
                    dirtyFlags |= 65536L;
                    dirtyFlags |= 16777216L;
                } else {
                    dirtyFlags |= 32768L;
                    dirtyFlags |= 8388608L;
                }
            }
        } else {
            speedLimit = 0;
            poiTextColor = 0;
            rootVisibility = 0;
            minimizeVisibility = 0;
            poiIconRes = 0;
            speedLimitVisibility = 0;
            directionIconRes = 0;
            poiTintColor = 0;
            additionalTextVisibility = 0;
            distanceText = null;
            sectionLengthText = null;
            userActionEnabled = false;
        }

        // The side visibilities are needed by the layouts even when only the inform changed
        if ((16842752L & dirtyFlags) != 0L) {
            // 16842752 is 65536 plus 16777216. Example: only the inform changed (dirty = 8), user
            // actions are enabled and the flag is false. The first block was skipped, so here
            // rightVisibility becomes VISIBLE and leftVisibility GONE, ready for the layouts
            // below.
            boolean visibleValue = ViewDataBinding.safeUnbox(visible);
            if ((16777234L & dirtyFlags) != 0L) {
                if (visibleValue) {
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 512L;
                }
            }

            if ((65536L & dirtyFlags) != 0L) {
                boolean notVisible = !visibleValue;
                if ((65554L & dirtyFlags) != 0L) {
                    if (notVisible) {
                        dirtyFlags |= 4096L;
                    } else {
                        dirtyFlags |= 2048L;
                    }
                }
                rightVisibility = notVisible ? View.VISIBLE : View.GONE;
            }

            if ((16777216L & dirtyFlags) != 0L) {
                leftVisibility = visibleValue ? View.VISIBLE : View.GONE;
            }
        }
        int leftLayoutVisibility;
        int rightLayoutVisibility;
        if ((26L & dirtyFlags) != 0L) {
            // With user actions disabled, both side layouts are hidden whatever the flag says;
            // otherwise they follow the spacers' visibility.
            leftLayoutVisibility = userActionEnabled ? leftVisibility : View.GONE;
            rightLayoutVisibility = userActionEnabled ? rightVisibility : View.GONE;
        } else {
            leftLayoutVisibility = 0;
            rightLayoutVisibility = 0;
        }

        if ((24L & dirtyFlags) != 0L) {
            // Everything derived from the inform is applied together under mask 24. poiTextColor
            // colors the texts, tints the arrow and tints the POI background, while poiTintColor
            // tints the POI icon and the distance background.
            TextViewBindingAdapter.setText(this.additionalText, sectionLengthText);

            this.additionalText.setTextColor(poiTextColor);
            this.additionalText.setVisibility(additionalTextVisibility);


            BindingAdapters.setImageRes(this.imageArrow, directionIconRes);
            BindingAdapters.setImageTint(this.imageArrow, poiTextColor);
            BindingAdapters.setBackgroundTint(this.imageViewPoi, poiTextColor);
            BindingAdapters.setImageRes(this.imageViewPoi, poiIconRes);
            BindingAdapters.setImageTint(this.imageViewPoi, poiTintColor);

            this.rootFrame.setVisibility(rootVisibility);

            // The inform is handed to the included section, which binds it in the
            // executeBindingsOn call at the end.
            this.mapInformMiniSection.setInformPoi(inform);

            BindingAdapters.setBackgroundTint(this.distanceContainer, poiTintColor);

            this.speedLimitView.setVisibility(speedLimitVisibility);
            BindingAdapters.setSpeedLimit(this.speedLimitView, speedLimit);
            this.minimizeLayout.setVisibility(minimizeVisibility);
            TextViewBindingAdapter.setText(this.textViewDistance, distanceText);
            this.textViewDistance.setTextColor(poiTextColor);
        }

        if ((16L & dirtyFlags) != 0L) {
            // Listeners are set only on a full rebind (bit 16); they never need replacing because
            // they dispatch through onItemClick.
            this.buttonInformClose.setOnClickListener(this.connAction);
            this.buttonInformMinimize.setOnClickListener(this.connMinimize);
            this.buttonNaviInformClose.setOnClickListener(this.connNaviAction);
        }

        if ((20L & dirtyFlags) != 0L) {
            this.containerInform.setVisibility(containerInformVisibility);
            this.containerFrame.setVisibility(containerFrameVisibility);
        }

        if ((17L & dirtyFlags) != 0L) {
            // Mask 17 is bit 1 or 16, so the listener is passed on whenever it changes.
            this.mapInformMiniSection.setInformState(listener);
        }
        if ((18L & dirtyFlags) != 0L) {
            // Spacers are written only under mask 18, so a change to the inform alone leaves them
            // as they were.
            this.leftSpacer.setVisibility(leftVisibility);
            this.rightSpacer.setVisibility(rightVisibility);
        }
        if ((26L & dirtyFlags) != 0L) {
            this.leftLayout.setVisibility(leftLayoutVisibility);
            this.rightLayout.setVisibility(rightLayoutVisibility);
        }
        // Runs the included binding's pending work now, after it has received the inform and the
        // listener, so both sections update in the same pass.
        ViewDataBinding.executeBindingsOn(this.mapInformMiniSection);
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // The listener and inform are read at click time, so a click reports the latest values;
        // with no listener the click is ignored.
        InformActionListener listener = this.mInformPoi;
        SectionPoi inform = this.mInformData;
        boolean check = listener != null ? true : false;
        if (check) {
            switch (sourceId) {
                // sourceId is the index given to IndexedClickListener: 1 is the minimize button, 2
                // the navi close and 3 the close button; both close buttons lead to
                // onInformDismissed.
                case 1:
                    listener.onInformOpened(inform);
                    break;
                case 2:
                    listener.onInformDismissed(inform);
                    break;
                case 3:
                    listener.onInformDismissed(inform);
                    break;
            }
        }
    }

}
