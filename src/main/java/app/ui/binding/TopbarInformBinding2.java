/*
 * Binds a point-of-interest alert view and its included mini layout to four inputs: an action
 * listener, a navi-mode flag, a minimized flag and a user POI. Each setter stores its input, sets
 * one bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the lock and updates only the views that depend on the changed inputs, deriving texts,
 * icons, colors and visibilities through InformFormatter. Seven indexed click listeners route
 * button clicks through onItemClick to the current listener. The included mini binding receives
 * the POI and listener and is executed at the end of each pass.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.poi.PoiType;
import app.poi.model.types.MinimizeState;
import app.poi.model.types.UserPoi;
import pl.talrolor.client.mobi.android.common.newmap.inform.InformActionListener;
import pl.talrolor.client.mobi.android.common.newmap.inform.InformFormatter;
import app.build.BR;
import pl.lorletix.libraries.uicomponents.views.StarsView;
import pl.lorletix.pelnodex.mobi.android.core.R;

public class TopbarInformBinding2 extends MapInformDynamicBinding  implements app.dashboard.click.IndexedClickListener.IndexedClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 24 slots; the view in slot 1 contains the mini layout include,
        // whose binding lands in slot 21.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(
            1, new String[]{"map_inform_mini_dynamic"},
            new int[]{21}, new int[]{R.layout.map_inform_mini_dynamic});
        // These two views are found by resource id rather than by binding tag and go to slots 22
        // and 23.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topbar_inform_distance_time_layout, 22);
        sViewsWithIds.put(R.id.distanceTextRelativeLayout, 23);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout distanceLayout;
    @NonNull
    private final android.widget.FrameLayout distanceTimeLayout;
    /**
     * Every invalidate, pending check, lifecycle change and execute call made on this binding is
     * forwarded to this included binding.
     */
    @Nullable
    private final MapInformMiniBinding miniDynamicBinding;
    @NonNull
    private final android.widget.Space topSpace;
    @NonNull
    private final android.widget.Space bottomSpace;
    @NonNull
    private final android.widget.LinearLayout topLayout;
    @NonNull
    private final android.widget.LinearLayout bottomLayout;
    @NonNull
    private final android.widget.RelativeLayout distanceTextLayout;
    @NonNull
    private final StarsView starsView;
    @NonNull
    private final android.widget.LinearLayout arrowLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListenerDetail;
    @Nullable
    private final android.view.View.OnClickListener clickListenerClose;
    @Nullable
    private final android.view.View.OnClickListener clickListenerNavi;
    @Nullable
    private final android.view.View.OnClickListener clickListenerLane;
    @Nullable
    private final android.view.View.OnClickListener clickListenerVoice;
    @Nullable
    private final android.view.View.OnClickListener clickListenerMute;
    @Nullable
    private final android.view.View.OnClickListener clickListenerSettings;

    public TopbarInformBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the 24-slot array with the tagged views, the
        // id-found views and the included binding, which the private constructor then casts by
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private TopbarInformBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields, which matches onFieldChange never reacting. The
        // base class receives fourteen views from fixed slots and two nulls.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , null
            , null
            , (android.widget.RelativeLayout) bindings[22]
            );
        // mapBindings has already placed every view by index, so the lookup tag on each bound view
        // is cleared.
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
        this.distanceLayout = (android.widget.FrameLayout) bindings[0];
        this.distanceLayout.setTag(null);
        this.distanceTimeLayout = (android.widget.FrameLayout) bindings[1];
        this.distanceTimeLayout.setTag(null);
        this.miniDynamicBinding = (MapInformMiniBinding) bindings[21];
        // Links the included binding to this one so rebind requests from it are routed through
        // this binding.
        setContainedBinding(this.miniDynamicBinding);
        this.topSpace = (android.widget.Space) bindings[11];
        this.topSpace.setTag(null);
        this.bottomSpace = (android.widget.Space) bindings[12];
        this.bottomSpace.setTag(null);
        this.topLayout = (android.widget.LinearLayout) bindings[13];
        this.topLayout.setTag(null);
        this.bottomLayout = (android.widget.LinearLayout) bindings[17];
        this.bottomLayout.setTag(null);
        this.distanceTextLayout = (android.widget.RelativeLayout) bindings[3];
        this.distanceTextLayout.setTag(null);
        this.starsView = (StarsView) bindings[8];
        this.starsView.setTag(null);
        this.arrowLayout = (android.widget.LinearLayout) bindings[9];
        this.arrowLayout.setTag(null);
        this.textViewDistance.setTag(null);
        this.textViewTime.setTag(null);
        // Tags the root with this binding so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        this.clickListenerDetail = new app.dashboard.click.IndexedClickListener(this, 4);
        this.clickListenerClose = new app.dashboard.click.IndexedClickListener(this, 5);
        this.clickListenerNavi = new app.dashboard.click.IndexedClickListener(this, 1);
        this.clickListenerLane = new app.dashboard.click.IndexedClickListener(this, 6);
        this.clickListenerVoice = new app.dashboard.click.IndexedClickListener(this, 2);
        this.clickListenerMute = new app.dashboard.click.IndexedClickListener(this, 3);
        this.clickListenerSettings = new app.dashboard.click.IndexedClickListener(this, 7);
        // Marks everything dirty so the first executeBindings applies every value and attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: every mask tested in executeBindings includes 0x10, so the
            // per-input bits would add nothing.
            mDirtyFlags = 0x10L;
        }
        // The included binding is invalidated too, so its own first pass is full as well.
        miniDynamicBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is reported if this binding has any dirty bit or the included binding
            // still has pending bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (miniDynamicBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by BR id to the typed setter; BR.listener goes to setInformState and
        // BR.isLaneAssistant to setMinimized. A value of the wrong type throws ClassCastException.
        if (BR.listener == variableId) {
            setInformState((InformActionListener) variable);
        }
        else if (BR.isNavi == variableId) {
            setNaviMode((Boolean) variable);
        }
        else if (BR.isLaneAssistant == variableId) {
            setMinimized((Boolean) variable);
        }
        else if (BR.inform == variableId) {
            setPoiInfo((UserPoi) variable);
        }
        else {
            // Ids this layout does not declare return false, so the caller can tell the variable
            // was not taken.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPoiInfo(@Nullable UserPoi Inform) {
        this.mPoiInfo = Inform;
        synchronized(this) {
            // The field is written outside the lock and only the bit is set under it. Bit 0x8
            // recomputes every POI-derived text, icon, color and visibility on the next pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.inform);
        super.requestRebind();
    }

    @Override
    public void setMinimized(@Nullable Boolean IsLaneAssistant) {
        this.mMinimized = IsLaneAssistant;
        synchronized(this) {
            // Bit 0x4 drives only containerInform and distanceTimeLayout, which always get
            // opposite visibilities.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isLaneAssistant);
        super.requestRebind();
    }

    @Override
    public void setNaviMode(@Nullable Boolean IsNavi) {
        this.mNaviMode = IsNavi;
        synchronized(this) {
            // Bit 0x2 drives the top and bottom spaces and, together with the POI action, the top
            // and bottom layouts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isNavi);
        super.requestRebind();
    }

    @Override
    public void setInformState(@Nullable InformActionListener Listener) {
        this.mInformState = Listener;
        synchronized(this) {
            // Bit 0x1 only forwards the listener to the mini binding. Clicks read mInformState
            // directly when they happen, so click handling does not wait for a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        this.miniDynamicBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock; a setter called during this pass sets
        // fresh bits and causes another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each input field is read once here, and the rest of the pass uses these locals.
        final InformActionListener informStateJava = mInformState;
        final Boolean naviModeJava = mNaviMode;
        final Boolean minimizedJava = mMinimized;
        final UserPoi poiInfoJava = mPoiInfo;
        // Locals keep their defaults of 0, false or null unless their mask matches, and each is
        // only written to a view under that same mask.
        int naviModeViewVISIBLEViewGONE = 0;
        int naviModeViewGONEViewVISIBLE = 0;
        int minimizedViewVISIBLEViewGONE = 0;
        int minimizedViewGONEViewVISIBLE = 0;
        int poiInfoJavaRating = 0;
        java.lang.String informFormatterFormatTimeAgo = null;
        java.lang.String informFormatterFormatDistance = null;
        int informFormatterGetDirectionIconRes = 0;
        int informFormatterGetPoiIconRes = 0;
        int informFormatterGetPoiTintColor = 0;
        int informFormatterGetPoiBackgroundColor = 0;
        int informFormatterGetPoiTextColor = 0;
        int informFormatterIsMinimizeActiveViewGONEViewVISIBLE = 0;
        int informFormatterIsMinimizeEnabledViewVISIBLEViewGONE = 0;
        boolean informFormatterIsUserActionEnabled = false;
        int userActionEnabledTopLayoutVisibility = 0;
        int userActionEnabledBottomLayoutVisibility = 0;

        // Mask 0x12 is naviMode or a full invalidate. safeUnbox treats a null Boolean as false, so
        // a null mode hides topSpace and shows bottomSpace.
        if ((dirtyFlags & 0x12L) != 0) {
            final boolean naviModeUnboxed = safeUnbox(naviModeJava);
            naviModeViewVISIBLEViewGONE = naviModeUnboxed ? View.VISIBLE : View.GONE;
            naviModeViewGONEViewVISIBLE = naviModeUnboxed ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // A null minimized flag likewise counts as false: containerInform shown,
            // distanceTimeLayout hidden.
            final boolean minimizedUnboxed = safeUnbox(minimizedJava);
            minimizedViewVISIBLEViewGONE = minimizedUnboxed ? View.VISIBLE : View.GONE;
            minimizedViewGONEViewVISIBLE = minimizedUnboxed ? View.GONE : View.VISIBLE;
        }
        // Mask 0x1a is naviMode, poiInfo or a full invalidate, since the top and bottom layouts
        // depend on both the mode and the POI action.
        if ((dirtyFlags & 0x1aL) != 0) {
            // Formatter outputs are recomputed only for a POI change or a full invalidate. A null
            // POI leaves every input at 0 or null, and the formatter is still called with those
            // values.
            if ((dirtyFlags & 0x18L) != 0) {
                long poiInfoJavaLastNotify = 0;
                int poiInfoJavaCourse = 0;
                int poiInfoJavaDistance = 0;
                PoiType poiInfoJavaPoiType = null;
                if (poiInfoJava != null) {
                    poiInfoJavaLastNotify = poiInfoJava.getLastNotify();
                    poiInfoJavaCourse = poiInfoJava.getCourse();
                    poiInfoJavaRating = poiInfoJava.getRating();
                    poiInfoJavaDistance = poiInfoJava.getDistance();
                    poiInfoJavaPoiType = poiInfoJava.getPoiType();
                }
                informFormatterFormatTimeAgo = InformFormatter.formatTimeAgo(poiInfoJavaLastNotify, getRoot().getContext());
                informFormatterGetDirectionIconRes = InformFormatter.getDirectionIconRes(poiInfoJavaCourse);
                informFormatterFormatDistance = InformFormatter.formatDistance(poiInfoJavaDistance, getRoot().getContext());
                informFormatterGetPoiIconRes = InformFormatter.getPoiIconRes(poiInfoJavaPoiType);
                informFormatterGetPoiTintColor = InformFormatter.getPoiTintColor(poiInfoJavaPoiType, getRoot().getContext());
                informFormatterGetPoiBackgroundColor = InformFormatter.getPoiBackgroundColor(poiInfoJavaPoiType, getRoot().getContext());
                informFormatterGetPoiTextColor = InformFormatter.getPoiTextColor(poiInfoJavaPoiType, getRoot().getContext());
            }
            // The action is read even for a mode-only change, because isUserActionEnabled is
            // needed for the layout visibilities.
            MinimizeState poiInfoJavaGetAction = null;
            if (poiInfoJava != null) {
                poiInfoJavaGetAction = poiInfoJava.getAction();
            }
            if ((dirtyFlags & 0x18L) != 0) {
                // An active minimize hides distanceLayout, and an enabled minimize shows
                // arrowLayout.
                informFormatterIsMinimizeActiveViewGONEViewVISIBLE = InformFormatter.isMinimizeActive(poiInfoJavaGetAction) ? View.GONE : View.VISIBLE;
                informFormatterIsMinimizeEnabledViewVISIBLEViewGONE = InformFormatter.isMinimizeEnabled(poiInfoJavaGetAction) ? View.VISIBLE : View.GONE;
            }
            informFormatterIsUserActionEnabled = InformFormatter.isUserActionEnabled(poiInfoJavaGetAction);
            if (informFormatterIsUserActionEnabled) {
                // the action layouts below need the navi mode visibilities
                dirtyFlags |= 0x10000L | 0x100000L;
            }
        }
        if ((dirtyFlags & 0x110000L) != 0) {
            final boolean naviModeUnboxed = safeUnbox(naviModeJava);
            if ((dirtyFlags & 0x10000L) != 0) {
                naviModeViewGONEViewVISIBLE = naviModeUnboxed ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x100000L) != 0) {
                naviModeViewVISIBLEViewGONE = naviModeUnboxed ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // With user actions enabled, the top layout follows navi mode and the bottom layout
            // its opposite; with them disabled, both are GONE whatever the mode. Example: enabled
            // and naviMode true gives top VISIBLE and bottom GONE.
            userActionEnabledTopLayoutVisibility = informFormatterIsUserActionEnabled ? naviModeViewVISIBLEViewGONE : View.GONE;
            userActionEnabledBottomLayoutVisibility = informFormatterIsUserActionEnabled ? naviModeViewGONEViewVISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x10L) != 0) {
            // Only a full invalidate sets the click listeners, and the constructor triggers one,
            // so they stay attached through later partial passes.
            this.buttonInformCancel.setOnClickListener(clickListenerLane);
            this.buttonInformClose.setOnClickListener(clickListenerClose);
            this.buttonInformConfirm.setOnClickListener(clickListenerSettings);
            this.buttonInformMinimize.setOnClickListener(clickListenerNavi);
            this.buttonNaviInformCancel.setOnClickListener(clickListenerVoice);
            this.buttonNaviInformClose.setOnClickListener(clickListenerDetail);
            this.buttonNaviInformConfirm.setOnClickListener(clickListenerMute);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.containerInform.setVisibility(minimizedViewGONEViewVISIBLE);
            this.distanceTimeLayout.setVisibility(minimizedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.topSpace.setVisibility(naviModeViewVISIBLEViewGONE);
            this.bottomSpace.setVisibility(naviModeViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The arrow tint, POI background tint, filled stars and both text colors all use the
            // POI text color; the POI icon tint and distance text background use the tint color.
            app.util2.BindingAdapters.setImageRes(this.imageArrow, informFormatterGetDirectionIconRes);
            app.util2.BindingAdapters.setImageTint(this.imageArrow, informFormatterGetPoiTextColor);
            app.util2.BindingAdapters.setBackgroundTint(this.imageViewPoi, informFormatterGetPoiTextColor);
            app.util2.BindingAdapters.setImageRes(this.imageViewPoi, informFormatterGetPoiIconRes);
            app.util2.BindingAdapters.setImageTint(this.imageViewPoi, informFormatterGetPoiTintColor);

            this.distanceLayout.setVisibility(informFormatterIsMinimizeActiveViewGONEViewVISIBLE);
            // The mini binding receives the POI object itself, which may be null.
            this.miniDynamicBinding.setPoiData(poiInfoJava);
            app.util2.BindingAdapters.setBackgroundTint(this.distanceTextLayout, informFormatterGetPoiTintColor);
            app.util2.BindingAdapters.setEmptyTint(this.starsView, informFormatterGetPoiBackgroundColor);
            app.util2.BindingAdapters.setFilledTint(this.starsView, informFormatterGetPoiTextColor);
            app.util2.BindingAdapters.setRating(this.starsView, poiInfoJavaRating);
            this.arrowLayout.setVisibility(informFormatterIsMinimizeEnabledViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewDistance, informFormatterFormatDistance);
            this.textViewDistance.setTextColor(informFormatterGetPoiTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTime, informFormatterFormatTimeAgo);
            this.textViewTime.setTextColor(informFormatterGetPoiTextColor);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // The listener reaches the mini binding on a listener change or a full invalidate.
            this.miniDynamicBinding.setPlaceData(informStateJava);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.topLayout.setVisibility(userActionEnabledTopLayoutVisibility);
            this.bottomLayout.setVisibility(userActionEnabledBottomLayoutVisibility);
        }
        // Runs the included binding's pending work now, after it received this pass's POI and
        // listener, so both bindings update in the same pass.
        executeBindingsOn(miniDynamicBinding);
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Cases follow the listener wiring in executeBindings. buttonInformMinimize (1) opens.
        // buttonNaviInformCancel (2) and buttonInformCancel (6) minimize. buttonNaviInformConfirm
        // (3) and buttonInformConfirm (7) close. buttonNaviInformClose (4) and buttonInformClose
        // (5) dismiss. The listener and POI are read at click time, a null listener makes the
        // click a no-op, and any other index is ignored.
        switch(sourceId) {
            case 1: {
                final InformActionListener informStateJava = mInformState;
                final UserPoi poiInfoJava = mPoiInfo;
                boolean informStateJavaJava_util_ObjectsIsNotNullInformStateJava = false;
                informStateJavaJava_util_ObjectsIsNotNullInformStateJava = (informStateJava) != (null);
                if (informStateJavaJava_util_ObjectsIsNotNullInformStateJava) {
                    // The POI passed on may be null if none has been set.
                    informStateJava.onInformOpened(poiInfoJava);
                }
                break;
            }
            case 2: {
                final InformActionListener informStateJava = mInformState;
                final UserPoi poiInfoJava = mPoiInfo;
                boolean informStateJavaJava_util_ObjectsIsNotNullInformStateJava1 = false;
                informStateJavaJava_util_ObjectsIsNotNullInformStateJava1 = (informStateJava) != (null);
                if (informStateJavaJava_util_ObjectsIsNotNullInformStateJava1) {
                    informStateJava.onInformMinimized(poiInfoJava);
                }
                break;
            }
            case 3: {
                final InformActionListener informStateJava = mInformState;
                final UserPoi poiInfoJava = mPoiInfo;
                boolean informStateJavaJava_util_ObjectsIsNotNullInformStateJava2 = false;
                informStateJavaJava_util_ObjectsIsNotNullInformStateJava2 = (informStateJava) != (null);
                if (informStateJavaJava_util_ObjectsIsNotNullInformStateJava2) {
                    informStateJava.onInformClosed(poiInfoJava);
                }
                break;
            }
            case 4: {
                final InformActionListener informStateJava = mInformState;
                final UserPoi poiInfoJava = mPoiInfo;
                boolean informStateJavaJava_util_ObjectsIsNotNullInformStateJava4 = false;
                informStateJavaJava_util_ObjectsIsNotNullInformStateJava4 = (informStateJava) != (null);
                if (informStateJavaJava_util_ObjectsIsNotNullInformStateJava4) {
                    informStateJava.onInformDismissed(poiInfoJava);
                }
                break;
            }
            case 5: {
                final InformActionListener informStateJava = mInformState;
                final UserPoi poiInfoJava = mPoiInfo;
                boolean informStateJavaJava_util_ObjectsIsNotNullInformStateJava5 = false;
                informStateJavaJava_util_ObjectsIsNotNullInformStateJava5 = (informStateJava) != (null);
                if (informStateJavaJava_util_ObjectsIsNotNullInformStateJava5) {
                    informStateJava.onInformDismissed(poiInfoJava);
                }
                break;
            }
            case 6: {
                final InformActionListener informStateJava = mInformState;
                final UserPoi poiInfoJava = mPoiInfo;
                boolean informStateJavaJava_util_ObjectsIsNotNullInformStateJava6 = false;
                informStateJavaJava_util_ObjectsIsNotNullInformStateJava6 = (informStateJava) != (null);
                if (informStateJavaJava_util_ObjectsIsNotNullInformStateJava6) {
                    informStateJava.onInformMinimized(poiInfoJava);
                }
                break;
            }
            case 7: {
                final InformActionListener informStateJava = mInformState;
                final UserPoi poiInfoJava = mPoiInfo;
                boolean informStateJavaJava_util_ObjectsIsNotNullInformStateJava7 = false;
                informStateJavaJava_util_ObjectsIsNotNullInformStateJava7 = (informStateJava) != (null);
                if (informStateJavaJava_util_ObjectsIsNotNullInformStateJava7) {
                    informStateJava.onInformClosed(poiInfoJava);
                }
                break;
            }
        }
    }
    // dirtyflag
    // 0x1L informState, 0x2L naviMode, 0x4L minimized, 0x8L poiInfo, 0x10L everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
