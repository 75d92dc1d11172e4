/*
 * Binds four variables to a view tree: an action listener, an undercover flag, a distance flag and
 * a RoadPoiInform. Each setter stores its value, sets a dirty bit and requests a rebind.
 * executeBindings then takes and clears those bits under a lock, recomputes visibilities, texts,
 * colours and icons only for the groups that changed, and applies them. It also forwards the
 * inform and listener to an included binding whose pending work runs in the same pass. Clicks on
 * closeButton come back through an IndexedClickListener to onItemClick, which passes the current
 * inform to the listener's onInformDismissed.
 */
package app.ui.binding;

import android.text.TextUtils;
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

import app.build.BR;
import app.dashboard.click.IndexedClickListener;
import pl.talrolor.client.mobi.android.common.newmap.inform.InformActionListener;
import pl.talrolor.client.mobi.android.common.newmap.inform.InformFormatter;
import app.poi.PoiType;
import app.poi.model.types.RoadMark;
import app.poi.model.types.RoadPoiInform;
import app.util2.BindingAdapters;

import pl.lorletix.pelnodex.mobi.android.core.R;

public class NaviInformBinding extends MapInformUndercoverBinding implements IndexedClickListener.IndexedClickCallback {
    /**
     * Describes the one included layout: its binding is placed in slot 12 of the 16-slot view
     * array built by mapBindings, inside the view at slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps three view ids to slots 13 to 15 so that mapBindings also collects those views by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final RelativeLayout backgroundLayout;
    /**
     * Receives the inform and listener during executeBindings and keeps its own dirty state, which
     * hasPendingBindings and invalidateAll also consult.
     */
    @Nullable
    private final MapInformMiniUndercoverBinding mapInformInclude;
    /**
     * Created once in the constructor and attached to closeButton only on a full rebind.
     * onItemClick reads the current listener at click time, so changing the listener does not
     * require reattaching this.
     */
    @Nullable
    private final View.OnClickListener clickListener;
    // Dirty bits: 0x1 listener, 0x2 undercover flag, 0x4 distance flag, 0x8 inform, 0x10 full rebind
    private long dirtyFlags;
    @NonNull
    private final FrameLayout secondaryFrame;
    @NonNull
    private final Space naviSpacer;
    @NonNull
    private final Space spacer;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, new String[] {"map_inform_mini_undercover"}, new int[] {12}, new int[] {R.layout.map_inform_mini_undercover});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageViewPoi, 13);
        sViewsWithIds.put(R.id.topbar_inform_distance_time_layout, 14);
        sViewsWithIds.put(R.id.distanceTextRelativeLayout, 15);
    }

    public NaviInformBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings walks the root's tree once and returns the 16 views at the slots that
        // sIncludes and sViewsWithIds describe. The private constructor then takes them from that
        // array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, NaviInformBinding.sIncludes, NaviInformBinding.sViewsWithIds));
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mapInformInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the same lock the setters use, and the included binding is
        // asked separately, so pending work in either one counts.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.mapInformInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Because the flags are copied and cleared under the lock, a setter called during the rest
        // of this method sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final InformActionListener listener = this.mState;
        final Boolean undercover = this.mUndercoverFlag;
        final Boolean distance = this.mDistanceFlag;
        final RoadPoiInform inform = this.mInformData;

        int spacerVisibility;
        int naviSpacerVisibility;
        // Mask 0x12 means the undercover flag changed or a full rebind is pending. safeUnbox turns
        // a null flag into false, so null behaves like false: naviSpacer becomes GONE (8) and
        // spacer VISIBLE (0), while true gives the reverse.
        if ((dirtyFlags & 0x12L) != 0x0L) {
            final boolean isUndercover = ViewDataBinding.safeUnbox(undercover);
            if ((dirtyFlags & 0x12L) != 0x0L) {
                dirtyFlags |= isUndercover ? 0x4000L : 0x2000L;
            }
            final boolean isNotUndercover = !isUndercover;
            if (isUndercover) {
                naviSpacerVisibility = 0;
            } else {
                naviSpacerVisibility = 8;
            }
            if ((dirtyFlags & 0x12L) != 0x0L) {
                dirtyFlags |= isNotUndercover ? 0x10000L : 0x8000L;
            }
            if (!isNotUndercover) {
                spacerVisibility = 8;
            } else {
                spacerVisibility = 0;
            }
        } else {
            // These zero defaults never reach a view, because the matching setVisibility and
            // setter calls below are guarded by the same mask. The same holds for the defaulted
            // distance and inform groups.
            naviSpacerVisibility = 0;
            spacerVisibility = 0;
        }

        int secondaryFrameVisibility;
        int informContainerVisibility;
        // Mask 0x14 covers a changed distance flag or a full rebind. With the flag true,
        // secondaryFrame is shown and informContainer is hidden, and a false or null flag swaps
        // them, so exactly one of the two is visible after this group runs.
        if ((dirtyFlags & 0x14L) != 0x0L) {
            final boolean isDistance = ViewDataBinding.safeUnbox(distance);
            if ((dirtyFlags & 0x14L) != 0x0L) {
                if (isDistance) {
                    dirtyFlags = (dirtyFlags | 0x40L) | 0x40000L;
                } else {
                    dirtyFlags = (dirtyFlags | 0x20L) | 0x20000L;
                }
            }
            secondaryFrameVisibility = isDistance ? 0 : 8;
            informContainerVisibility = isDistance ? 8 : 0;
        } else {
            secondaryFrameVisibility = 0;
            informContainerVisibility = 0;
        }

        String roadSymbol = null;
        int poiTintColor;
        int poiTextColor;
        int textVisibility;
        int roadMarkTextColor;
        int roadMarkDrawable;
        String informText;
        String distanceFormatted;
        int directionIconRes;
        int informTextVisibility;
        String informTextData;
        int roadMarkVisibility;
        // Mask 0x18 covers a changed inform or a full rebind. A null inform still runs this group
        // with course 0, distance 0 and no POI type or text, and it is passed on as null to the
        // formatter calls.
        if ((dirtyFlags & 0x18L) != 0x0L) {
            int course;
            int distanceValue;
            PoiType poiType;
            if (inform != null) {
                course = inform.getCourse();
                distanceValue = inform.getDistance();
                poiType = inform.getPoiType();
                informText = inform.getText();
            } else {
                poiType = null;
                informText = null;
                distanceValue = 0;
                course = 0;
            }
            final RoadMark roadMark = InformFormatter.getInformIconData(inform);
            informTextData = InformFormatter.getInformTextData(inform);
            directionIconRes = InformFormatter.getDirectionIconRes(course);
            distanceFormatted = InformFormatter.formatDistance(distanceValue, this.getRoot().getContext());
            poiTintColor = InformFormatter.getPoiTintColor(poiType, this.getRoot().getContext());
            poiTextColor = InformFormatter.getPoiTextColor(poiType, this.getRoot().getContext());
            // TextUtils.isEmpty treats null and empty alike, so undercoverNameText is hidden in
            // both cases.
            final boolean isEmpty = TextUtils.isEmpty(informText);
            final boolean informIconDataNull = (roadMark == null);
            if ((dirtyFlags & 0x18L) != 0x0L) {
                dirtyFlags |= isEmpty ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x18L) != 0x0L) {
                dirtyFlags |= informIconDataNull ? 0x400L : 0x200L;
            }
            RoadMark.Color2 color;
            if (roadMark != null) {
                color = roadMark.getColor();
                roadSymbol = roadMark.getRoadSymbol();
            } else {
                color = null;
            }
            boolean isInformEmpty;
            // The subtitle differs: a null informTextData counts as not empty and leaves
            // subtitleText VISIBLE with no text, while only an empty string hides it.
            if (informTextData != null) {
                isInformEmpty = informTextData.isEmpty();
            } else {
                isInformEmpty = false;
            }
            if ((dirtyFlags & 0x18L) != 0x0L) {
                dirtyFlags |= isInformEmpty ? 0x1000L : 0x800L;
            }
            textVisibility = isEmpty ? 8 : 0;
            // Without a road mark, roadMarkText is hidden; its colour is then absent too, so the
            // drawable and text colour fall back to 0 below.
            if (informIconDataNull) {
                roadMarkVisibility = 8;
            } else {
                roadMarkVisibility = 0;
            }
            informTextVisibility = isInformEmpty ? 8 : 0;
            if (color != null) {
                roadMarkDrawable = color.getDrawable();
                roadMarkTextColor = color.getTextColorInt(this.getRoot().getContext());
            } else {
                roadMarkTextColor = 0;
                roadMarkDrawable = 0;
            }
        } else {
            distanceFormatted = null;
            informTextData = null;
            informText = null;
            roadMarkTextColor = 0;
            roadMarkVisibility = 0;
            poiTextColor = 0;
            directionIconRes = 0;
            poiTintColor = 0;
            textVisibility = 0;
            informTextVisibility = 0;
            roadMarkDrawable = 0;
            roadSymbol = null;
        }
        // Mask 0x10 alone, so the click listener is attached only on a full rebind, such as the
        // one the constructor triggers through invalidateAll.
        if ((dirtyFlags & 0x10L) != 0x0L) {
            closeButton.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x14L) != 0x0L) {
            informContainer.setVisibility(informContainerVisibility);
            this.secondaryFrame.setVisibility(secondaryFrameVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0x0L) {
            BindingAdapters.setImageRes(arrowImage, directionIconRes);
            // poiTextColor both tints the arrow and colours distanceText, so the two always match.
            BindingAdapters.setImageTint(arrowImage, poiTextColor);
            this.mapInformInclude.setPoi(inform);
            BindingAdapters.setBackgroundTint(this.backgroundLayout, poiTintColor);
            TextViewBindingAdapter.setText(distanceText, distanceFormatted);
            distanceText.setTextColor(poiTextColor);
            TextViewBindingAdapter.setText(undercoverNameText, informText);
            undercoverNameText.setVisibility(textVisibility);
            BindingAdapters.setBackgroundRes(roadMarkText, roadMarkDrawable);
            TextViewBindingAdapter.setText(roadMarkText, roadSymbol);
            roadMarkText.setTextColor(roadMarkTextColor);
            roadMarkText.setVisibility(roadMarkVisibility);
            TextViewBindingAdapter.setText(subtitleText, informTextData);
            subtitleText.setVisibility(informTextVisibility);
        }
        if ((0x12L & dirtyFlags) != 0x0L) {
            this.naviSpacer.setVisibility(naviSpacerVisibility);
            this.spacer.setVisibility(spacerVisibility);
        }
        if ((dirtyFlags & 0x11L) != 0x0L) {
            // Mask 0x11: the listener is forwarded to the include when it changes or on a full
            // rebind.
            this.mapInformInclude.setUndercoverInfo(listener);
        }
        // Runs the included binding's pending updates now, including the setPoi and listener calls
        // made above, instead of waiting for its own scheduled pass.
        ViewDataBinding.executeBindingsOn(this.mapInformInclude);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x10 rather than OR-ing is enough, because every group mask used in
            // executeBindings includes bit 0x10.
            this.dirtyFlags = 16L;
        }
        this.mapInformInclude.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final void onItemClick(final int sourceId, final View view) {
        final InformActionListener listener = this.mState;
        final RoadPoiInform inform = this.mInformData;
        // With no listener set, a click does nothing; otherwise the listener receives the inform
        // current at click time, which may be null. sourceId and view are not used.
        final boolean b = listener != null;
        if (b) {
            listener.onInformDismissed(inform);
        }
    }

    @Override
    public void setInformData(@Nullable final RoadPoiInform informData) {
        this.mInformData = informData;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(BR.inform);
        super.requestRebind();
    }

    @Override
    public void setDistanceFlag(@Nullable final Boolean distanceFlag) {
        this.mDistanceFlag = distanceFlag;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(BR.distanceFlag);
        super.requestRebind();
    }

    @Override
    public void setUndercoverFlag(@Nullable final Boolean undercoverFlag) {
        this.mUndercoverFlag = undercoverFlag;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BR.undercoverFlag);
        super.requestRebind();
    }

    @Override
    public void setState(@Nullable final InformActionListener state) {
        this.mState = state;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int key, @Nullable final Object value) {
        // Dispatches by BR id, where BR.listener maps to setState. An unknown id returns false and
        // changes nothing, while a value of the wrong type for a known id throws
        // ClassCastException from the cast.
        if (BR.listener == key) {
            this.setState((InformActionListener)value);
        }
        else if (BR.undercoverFlag == key) {
            this.setUndercoverFlag((Boolean)value);
        }
        else if (BR.distanceFlag == key) {
            this.setDistanceFlag((Boolean)value);
        }
        else {
            if (BR.inform != key) {
                return false;
            }
            this.setInformData((RoadPoiInform)value);
        }
        return true;
    }

    private NaviInformBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] array) {
        // Passes the views at slots 9, 2, 15, 4, 13, 5, 6, 14, 8 and 7 to the superclass in that
        // order; slots 0, 1, 3, 10, 11 and 12 are kept in this class's own fields.
        super(bindingComponent, root, 0, (ImageView)array[9], (LinearLayout)array[2], (RelativeLayout)array[15], (ImageView)array[4], (ImageView)array[13], (TextView)array[5], (TextView)array[6], (RelativeLayout)array[14], (TextView)array[8], (TextView)array[7]);
        this.dirtyFlags = -1L;
        this.closeButton.setTag(null);
        this.informContainer.setTag(null);
        this.arrowImage.setTag(null);
        this.rootFrame = (FrameLayout)array[0];
        this.rootFrame.setTag(null);
        this.secondaryFrame = (FrameLayout)array[1];
        this.secondaryFrame.setTag(null);
        this.naviSpacer = (Space)array[10];
        this.naviSpacer.setTag(null);
        this.mapInformInclude = (MapInformMiniUndercoverBinding)array[12];
        this.setContainedBinding(this.mapInformInclude);
        this.spacer = (Space)array[11];
        this.spacer.setTag(null);
        this.backgroundLayout = (RelativeLayout)array[3];
        this.backgroundLayout.setTag(null);
        this.distanceText.setTag(null);
        this.undercoverNameText.setTag(null);
        this.roadMarkText.setTag(null);
        this.subtitleText.setTag(null);
        this.setRootTag(root);
        this.clickListener = new IndexedClickListener(this, 1);
        // The initial full rebind replaces the all-bits value set above and schedules the first
        // executeBindings, which attaches the click listener and applies every group.
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
