/*
 * Binds a PolygonPoi inform panel and two mode flags onto a fixed view tree, with a nested
 * mini-inform binding placed in the second frame. Each setter stores a value, raises one dirty bit
 * (poiInfo 0x1, naviMode field 0x2, confirmMode field 0x4, informModel 0x8) and asks for a rebind.
 * invalidateAll raises 0x10, which stands for every input. executeBindings takes and clears the
 * bits under the lock, derives colours, icons, text and visibilities only for the inputs whose
 * bits are set, pushes them to the views, then runs the nested binding. Button clicks come back
 * through onItemClick by index and go to the current poiInfo listener with the current
 * informModel.
 */
package app.ui.binding;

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
import app.poi.model.types.MinimizeState;
import app.poi.model.types.PolygonPoi;
import app.util2.BindingAdapters;
import pl.lorletix.libraries.uicomponents.views.SpeedLimitView;
import pl.lorletix.pelnodex.mobi.android.core.R;

public class NavInformBinding extends MapInformStaticBinding implements IndexedClickListener.IndexedClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Describes the 22 view slots that mapBindings fills: slot 1 hosts the included
        // mini-inform layout, and its binding lands in slot 20.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes
                .setIncludes(
                        1,
                        new String[]{"map_inform_mini_static"},
                        new int[]{20},
                        new int[]{R.layout.map_inform_mini_static});
        // Slot 21 is found by its id instead of a binding tag, and it is handed to the parent
        // constructor as the last view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topbar_inform_distance_time_layout, 21);
    }

    /**
     * Starts with every bit set, so any check made before the constructor's invalidateAll sees
     * work pending. Bits 0x1 to 0x10 are the input bits named above; higher bits only ever appear
     * in the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1;

    /**
     * Seven click listeners, one per button, each tagged with the index that onItemClick switches
     * on; being final, they are attached only once, on the full-update pass.
     */
    @Nullable
    private final View.OnClickListener mClickCallbackDistance;

    @Nullable
    private final View.OnClickListener mClickCallbackNavi;

    @Nullable
    private final View.OnClickListener mClickCallbackMap;

    @Nullable
    private final View.OnClickListener mClickCallbackPoi;

    @Nullable
    private final View.OnClickListener mClickCallbackAction;

    @Nullable
    private final View.OnClickListener mClickCallbackNext;

    @Nullable
    private final View.OnClickListener mClickCallbackClose;

    @NonNull
    private final LinearLayout mActionLayout;

    @NonNull
    private final Space mBottomSpace;

    @NonNull
    private final LinearLayout mFirstLinearLayout;

    /**
     * Binding of the included mini layout; it must be kept in step with this one for lifecycle,
     * pending-work checks, invalidation and execution.
     */
    @Nullable
    private final MapInformMiniStaticBinding mMiniInform;

    @NonNull
    private final RelativeLayout mRelativeLayout;
    @NonNull
    private final LinearLayout mSecondLinearLayout;
    @NonNull
    private final Space mTopSpace;
    @NonNull
    private final FrameLayout mFrameLayoutFirst;
    @NonNull
    private final FrameLayout mFrameLayoutSecond;
    @NonNull
    private final SpeedLimitView mSpeedLimitView;

    public NavInformBinding(@Nullable DataBindingComponent bindingComponent,
                            @NonNull View root) {
        // mapBindings walks the root once and returns the views in the 22 slots laid out by
        // sIncludes and sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private NavInformBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields are declared, which is why onFieldChange never has anything
        // to react to.
        super(bindingComponent, root, 0
                , (ImageView) bindings[18]
                , (ImageView) bindings[17]
                , (ImageView) bindings[19]
                , (ImageView) bindings[9]
                , (ImageView) bindings[13]
                , (ImageView) bindings[15]
                , (ImageView) bindings[14]
                , (LinearLayout) bindings[2]
                , (ImageView) bindings[6]
                , (ImageView) bindings[4]
                , (TextView) bindings[7]
                , null
                , null
                , (RelativeLayout) bindings[21]
        );
        // The layout's tags that mapBindings used to find each view are cleared once the view is
        // captured.
        this.buttonInformCancel.setTag(null);
        this.buttonInformClose.setTag(null);
        this.buttonInformConfirm.setTag(null);
        this.buttonInformMinimize.setTag(null);
        this.buttonNaviInformCancel.setTag(null);
        this.buttonNaviInformClose.setTag(null);
        this.buttonNaviInformConfirm.setTag(null);
        this.containerInform.setTag(null);
        this.imageArrow.setTag(null);
        this.imageViewPoi.setTag(null);
        this.mFrameLayoutFirst = (FrameLayout) bindings[0];
        this.mFrameLayoutFirst.setTag(null);
        this.mFrameLayoutSecond = (FrameLayout) bindings[1];
        this.mFrameLayoutSecond.setTag(null);
        this.mTopSpace = (Space) bindings[10];
        this.mTopSpace.setTag(null);
        this.mMiniInform = (MapInformMiniStaticBinding) bindings[20];
        // Registers the nested binding as a child of this one.
        setContainedBinding(this.mMiniInform);
        this.mBottomSpace = (Space) bindings[11];
        this.mBottomSpace.setTag(null);
        this.mFirstLinearLayout = (LinearLayout) bindings[12];
        this.mFirstLinearLayout.setTag(null);
        this.mSecondLinearLayout = (LinearLayout) bindings[16];
        this.mSecondLinearLayout.setTag(null);
        this.mRelativeLayout = (RelativeLayout) bindings[3];
        this.mRelativeLayout.setTag(null);
        this.mSpeedLimitView = (SpeedLimitView) bindings[5];
        this.mSpeedLimitView.setTag(null);
        this.mActionLayout = (LinearLayout) bindings[8];
        this.mActionLayout.setTag(null);
        this.textViewDistance.setTag(null);
        // Marks the root as belonging to this binding so the library can find the binding from the
        // view.
        setRootTag(root);
        // listeners
        mClickCallbackDistance = new IndexedClickListener(this, 6);
        mClickCallbackNavi = new IndexedClickListener(this, 2);
        mClickCallbackMap = new IndexedClickListener(this, 5);
        mClickCallbackPoi = new IndexedClickListener(this, 1);
        mClickCallbackAction = new IndexedClickListener(this, 4);
        mClickCallbackNext = new IndexedClickListener(this, 7);
        mClickCallbackClose = new IndexedClickListener(this, 3);
        // Raises the full-update bit so the first executeBindings sets every view, including the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so the nested layout observes the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        mMiniInform.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock the setters write them with; if this binding is
        // clean, the nested one is asked next, so work pending in either one counts.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mMiniInform.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id this layout does not declare; a value of the wrong type fails
        // its cast with ClassCastException.
        boolean variableSet = true;
        if (BR.poiInfo == variableId) {
            setPoiInfo((InformActionListener) variable);
        } else if (BR.confirmMode == variableId) {
            setConfirmMode((Boolean) variable);
        } else if (BR.naviMode == variableId) {
            setNaviMode((Boolean) variable);
        } else if (BR.informModel == variableId) {
            setInformModel((PolygonPoi) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInformModel(@Nullable PolygonPoi Inform) {
        // Each setter stores its value, raises its own bit under the lock, notifies observers of
        // the property and schedules a rebind; executeBindings reads the field later, so the last
        // value set before it runs wins.
        this.informModel = Inform;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.informModel);
        super.requestRebind();
    }

    @Override
    public void setNaviMode(@Nullable Boolean IsLaneAssistant) {
        // Writes the confirmMode field and bit 0x4, which executeBindings turns into the container
        // and second-frame visibilities.
        this.confirmMode = IsLaneAssistant;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.naviMode);
        super.requestRebind();
    }

    @Override
    public void setConfirmMode(@Nullable Boolean IsNavi) {
        // Writes the naviMode field and bit 0x2, which executeBindings turns into the top and
        // bottom space visibilities and the action-layout split.
        this.naviMode = IsNavi;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.confirmMode);
        super.requestRebind();
    }

    @Override
    public void setPoiInfo(@Nullable InformActionListener Listener) {
        this.poiInfo = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.poiInfo);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change notification ever marks a bit here.
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes and clears the pending bits in one locked step; a setter that runs after this
        // raises its bit again and gets its own pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Inputs are copied into locals once, so the whole pass works from one set of values.
        InformActionListener listener = poiInfo;
        Boolean naviMode = this.naviMode;
        Boolean confirmMode = this.confirmMode;
        PolygonPoi informModel = this.informModel;
        int naviModeVisibility = 0;
        int naviModeInverseVisibility = 0;
        int confirmModeVisibility = 0;
        int confirmModeInverseVisibility = 0;
        MinimizeState actionInform = null;
        int arrowImage = 0;
        String distanceText = null;
        int poiIcon = 0;
        int accentColor = 0;
        int contentColor = 0;
        int speedLimitVisibility = 0;
        int speedLimitValue = 0;
        int informVisibility = 0;
        int actionLayoutVisibility = 0;
        boolean userActionEnabled = false;
        int firstLayoutVisibility = 0;
        int secondLayoutVisibility = 0;

        // 0x12 means naviMode changed or a full update. safeUnbox turns a null Boolean into false,
        // so a null naviMode hides the top space and shows the bottom one.
        if ((dirtyFlags & 0x12L) != 0) {
            boolean naviFromMode = ViewDataBinding.safeUnbox(naviMode);
            if ((dirtyFlags & 0x400012L) != 0) {
                if (naviFromMode) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            boolean naviModeInverse = !naviFromMode;
            naviModeVisibility = ((naviFromMode) ? (View.VISIBLE) : (View.GONE));
            if ((dirtyFlags & 0x10012L) != 0) {
                if (naviModeInverse) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            naviModeInverseVisibility = ((naviModeInverse) ? (View.VISIBLE) : (View.GONE));
        }
        // 0x14 means confirmMode changed or a full update. True shows the second frame with the
        // mini inform and hides the main container; false or null does the opposite.
        if ((dirtyFlags & 0x14L) != 0) {
            boolean confirmFromMode = ViewDataBinding.safeUnbox(confirmMode);
            if ((dirtyFlags & 0x14L) != 0) {
                if (confirmFromMode) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x2000L;
                }
            }
            confirmModeVisibility = ((confirmFromMode) ? (View.VISIBLE) : (View.GONE));
            confirmModeInverseVisibility = ((confirmFromMode) ? (View.GONE) : (View.VISIBLE));
        }
        // 0x1a covers every input that feeds the user-action check: informModel, naviMode or a
        // full update.
        if ((dirtyFlags & 0x1aL) != 0) {
            // 0x18 means informModel changed or a full update. A null model leaves direction,
            // distance and speed limit at 0 and the type null, and these defaults still go through
            // the formatter, so the views are updated for a null model too.
            if ((dirtyFlags & 0x18L) != 0) {
                int direction = 0;
                int distance = 0;
                PoiType type = null;
                if (informModel != null) {
                    direction = informModel.getCourse();
                    speedLimitValue = informModel.getSpeedLimit();
                    distance = informModel.getDistance();
                    type = informModel.getPoiType();
                }
                // hasCounter receives the model itself, including null, and decides whether the
                // speed-limit sign is shown.
                boolean speedLimitShown = InformFormatter.hasCounter(informModel);
                if ((dirtyFlags & 0x18L) != 0) {
                    if (speedLimitShown) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                arrowImage = InformFormatter.getDirectionIconRes(direction);
                distanceText = InformFormatter.formatDistance(distance, this.getRoot().getContext());
                poiIcon = InformFormatter.getPoiIconRes(type);
                accentColor = InformFormatter.getPoiTintColor(type, this.getRoot().getContext());
                contentColor = InformFormatter.getPoiTextColor(type, this.getRoot().getContext());
                speedLimitVisibility = ((speedLimitShown) ? (View.VISIBLE) : (View.GONE));
            }
            // The action is fetched whenever any 0x1a bit is set, because userActionEnabled below
            // is needed even when only naviMode changed.
            if (informModel != null) {
                actionInform = informModel.getAction();
            }
            if ((dirtyFlags & 0x18L) != 0) {
                // An active minimize hides the first frame, and an enabled minimize shows the
                // action row; both are derived from the same action value.
                boolean informHidden = InformFormatter.isMinimizeActive(actionInform);
                boolean actionLayoutShown = InformFormatter.isMinimizeEnabled(actionInform);
                if ((dirtyFlags & 0x18L) != 0) {
                    if (informHidden) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    if (actionLayoutShown) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                informVisibility = ((informHidden) ? (View.GONE) : (View.VISIBLE));
                actionLayoutVisibility = ((actionLayoutShown) ? (View.VISIBLE) : (View.GONE));
            }
            // When user actions are enabled, bits 0x10000 and 0x400000 are set in the local copy
            // so that the next block computes the naviMode visibilities.
            userActionEnabled = InformFormatter.isUserActionEnabled(actionInform);
            if ((dirtyFlags & 0x1aL) != 0) {
                if (userActionEnabled) {
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x200000L;
                }
            }
        }

        // Covers an informModel change without a naviMode change. In that case the first block did
        // not run, and the navi visibilities would still be 0, which is VISIBLE. Example: only
        // setInformModel was called (0x8), the action is enabled, and naviMode is true; this block
        // gives naviModeVisibility VISIBLE and its inverse GONE.
        if ((dirtyFlags & 0x410000L) != 0) {
            boolean naviFromMode = ViewDataBinding.safeUnbox(naviMode);
            if ((dirtyFlags & 0x400012L) != 0) {
                if (naviFromMode) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x10000L) != 0) {
                boolean naviModeInverse = !naviFromMode;
                if ((dirtyFlags & 0x10012L) != 0) {
                    if (naviModeInverse) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                naviModeInverseVisibility = ((naviModeInverse) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x400000L) != 0) {
                naviModeVisibility = ((naviFromMode) ? (View.VISIBLE) : (View.GONE));
            }
        }

        // Both action layouts are GONE unless user action is enabled. When it is, the first
        // follows naviMode and the second follows the inverse, so at most one of them shows.
        // Example: enabled with a null naviMode gives first GONE and second VISIBLE.
        if ((dirtyFlags & 0x1aL) != 0) {
            firstLayoutVisibility = ((userActionEnabled) ? (naviModeVisibility) : (View.GONE));
            secondLayoutVisibility = ((userActionEnabled) ? (naviModeInverseVisibility) : (View.GONE));
        }
        // Listener indexes per button: minimize 1, navi cancel 2, navi confirm 3, navi close 4,
        // close 5, cancel 6, confirm 7.
        if ((dirtyFlags & 0x10L) != 0) {
            this.buttonInformCancel.setOnClickListener(mClickCallbackDistance);
            this.buttonInformClose.setOnClickListener(mClickCallbackMap);
            this.buttonInformConfirm.setOnClickListener(mClickCallbackNext);
            this.buttonInformMinimize.setOnClickListener(mClickCallbackPoi);
            this.buttonNaviInformCancel.setOnClickListener(mClickCallbackNavi);
            this.buttonNaviInformClose.setOnClickListener(mClickCallbackAction);
            this.buttonNaviInformConfirm.setOnClickListener(mClickCallbackClose);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.containerInform.setVisibility(confirmModeInverseVisibility);
            this.mFrameLayoutSecond.setVisibility(confirmModeVisibility);
        }
        // The accent colour tints the header background and the POI icon; the content colour tints
        // the arrow, the icon background and the distance text.
        if ((dirtyFlags & 0x18L) != 0) {
            BindingAdapters.setImageRes(this.imageArrow, arrowImage);
            BindingAdapters.setImageTint(this.imageArrow, contentColor);
            BindingAdapters.setBackgroundTint(this.imageViewPoi, contentColor);
            BindingAdapters.setImageRes(this.imageViewPoi, poiIcon);
            BindingAdapters.setImageTint(this.imageViewPoi, accentColor);
            this.mFrameLayoutFirst.setVisibility(informVisibility);
            this.mMiniInform.setPoi(informModel);
            BindingAdapters.setBackgroundTint(this.mRelativeLayout, accentColor);
            this.mSpeedLimitView.setVisibility(speedLimitVisibility);
            BindingAdapters.setSpeedLimit(this.mSpeedLimitView, speedLimitValue);
            this.mActionLayout.setVisibility(actionLayoutVisibility);
            TextViewBindingAdapter.setText(this.textViewDistance, distanceText);
            this.textViewDistance.setTextColor(contentColor);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.mTopSpace.setVisibility(naviModeVisibility);
            this.mBottomSpace.setVisibility(naviModeInverseVisibility);
        }
        // 0x11 means the listener changed or a full update; the listener is the only value the
        // nested binding receives from this block.
        if ((dirtyFlags & 0x11L) != 0) {
            this.mMiniInform.setRouteDirection(listener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.mFirstLinearLayout.setVisibility(firstLayoutVisibility);
            this.mSecondLinearLayout.setVisibility(secondLayoutVisibility);
        }
        // Runs the nested binding's pending work after this binding has handed it the model and
        // listener.
        ViewDataBinding.executeBindingsOn(this.mMiniInform);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, because every block tests a mask that includes 0x10, so
            // that one bit alone brings every view up to date.
            mDirtyFlags = 0x10L;
        }
        // The nested binding is invalidated too, so it fully redraws along with this one.
        mMiniInform.invalidateAll();
        requestRebind();
    }

    @Override
    public final void onItemClick(int mSourceId, View callbackArg_0) {
        // Reads the current fields at click time, not the values from the last bind pass.
        PolygonPoi informModel = this.informModel;
        boolean poiInfoJavaLangObjectNull = false;
        InformActionListener poiInfo = this.poiInfo;


        // With no listener set, every click is ignored.
        poiInfoJavaLangObjectNull = (poiInfo) != (null);
        if (poiInfoJavaLangObjectNull) {

            // Indexes 2 and 6 both minimize, 3 and 7 both close, 4 and 5 both dismiss, and only 1
            // opens; an index outside 1 to 7 does nothing.
            switch (mSourceId) {
                case 1: {
                    poiInfo.onInformOpened(informModel);
                    break;
                }
                case 2: {
                    poiInfo.onInformMinimized(informModel);
                    break;
                }
                case 3: {
                    poiInfo.onInformClosed(informModel);
                    break;
                }
                case 4: {
                    poiInfo.onInformDismissed(informModel);
                    break;
                }
                case 5: {
                    poiInfo.onInformDismissed(informModel);
                    break;
                }
                case 6: {
                    poiInfo.onInformMinimized(informModel);
                    break;
                }
                case 7: {
                    poiInfo.onInformClosed(informModel);
                    break;
                }
            }
        }
    }

}
