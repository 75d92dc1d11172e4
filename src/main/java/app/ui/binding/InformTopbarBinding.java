/*
 * Binds a polygon POI inform to the top bar views and routes their button clicks to an
 * InformActionListener. Setters store the model or listener, set a dirty bit and request a rebind.
 * executeBindings then takes and clears the bits under a lock, derives icons, tints, distance text
 * and visibilities through InformFormatter, and writes them to the views. Four
 * IndexedClickListener objects built in the constructor carry source ids 1 to 4, and onItemClick
 * maps each id to one listener method using the listener and model current at click time. The
 * dirty bits are 0x1 for the listener, 0x2 for the model and 0x10 for full invalidation.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.build.BR;
import app.dashboard.click.IndexedClickListener;
import pl.talrolor.client.mobi.android.common.newmap.inform.InformActionListener;
import pl.talrolor.client.mobi.android.common.newmap.inform.InformFormatter;
import app.poi.PoiType;
import app.poi.model.types.PolygonPoi;
import app.util2.BindingAdapters;
import pl.lorletix.libraries.uicomponents.views.SpeedLimitView;
import pl.lorletix.pelnodex.mobi.android.core.R;

/**
 * Data binding implementation for the inform top bar; clicks are dispatched by source id to the
 * inform action listener.
 */
public class InformTopbarBinding extends MapInformStaticBinding implements IndexedClickListener.IndexedClickCallback {
    /**
     * No included layouts are declared; the one id entry maps the distance/time layout to slot 12
     * of the 13-slot array that mapBindings fills, and the other slots are filled from view tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topbar_inform_distance_time_layout, 12);
    }

    /**
     * Starts with every bit set, so a pending rebind is reported before the first pass; the
     * constructor's invalidateAll then replaces it with 0x10.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final SpeedLimitView speedLimitView;
    @NonNull
    private final RelativeLayout distanceTimeLayout;
    @NonNull
    private final LinearLayout firstInfoLayout;
    @NonNull
    private final LinearLayout secondInfoLayout;

    /**
     * The four click listeners are created once in the constructor with fixed source ids and
     * attached to the buttons on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener isNaviCallback;
    @Nullable
    private final android.view.View.OnClickListener navigationClickListener;
    @Nullable
    private final android.view.View.OnClickListener laneAssistantCallback;
    @Nullable
    private final android.view.View.OnClickListener laneClickListener;

    public InformTopbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 13 slots, indexes 0 to 12, which the private constructor casts to view
        // types.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(
                bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set, including the initial all-ones value.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        PolygonPoi inform;
        boolean informCounter;
        // Copies and clears the flags under the lock, so a setter that runs during this pass sets
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // A null model leaves the type, action state, course, speed limit and distance at their
        // null or zero defaults, and these are still passed to the formatter.
        inform = informModel;
        int tmpBackgroundColor = 0;
        app.poi.model.types.MinimizeState minimizeState = null;
        int countSwitchCount = 0;
        int poiTypeResourceId = 0;
        PoiType poiType = null;
        java.lang.String tmpTextViewDistanceAndroidStringAt = null;
        int tmpTextViewDistanceGetColorTmpBackgroundColor = 0;
        int directionType = 0;
        int speedLimit = 0;
        boolean minimizeActive = false;
        int distance = 0;
        boolean confirmInProgress = false;
        int speedVisibility = 0;
        int tmpContainerInformVisibility = 0;
        int tmpFirstInfoLayoutVisibility = 0;
        int tmpSecondInfoLayoutVisibility = 0;
        boolean isNaviMode = false;

        // 0x12 means model changed (0x2) or full invalidation (0x10); a listener-only change (0x1)
        // skips every derived value, since none depends on the listener.
        if ((dirtyFlags & 0x12L) != 0) {

            if (inform != null) {
                poiType = inform.getPoiType();
                minimizeState = inform.getAction();
                directionType = inform.getCourse();
                speedLimit = inform.getSpeedLimit();
                distance = inform.getDistance();
            }
            // hasCounter receives the model even when it is null; its result decides speed limit
            // visibility.
            informCounter = InformFormatter.hasCounter(inform);
            if ((dirtyFlags & 0x12L) != 0) {
                if (informCounter) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }


            // countSwitchCount holds the POI icon resource for the type and is applied to
            // imageViewPoi below.
            countSwitchCount = InformFormatter.getPoiIconRes(poiType);

            // Tint and text colours need a Context and take the root view's.
            tmpBackgroundColor = InformFormatter.getPoiTintColor(poiType, getRoot().getContext());

            tmpTextViewDistanceGetColorTmpBackgroundColor = InformFormatter.getPoiTextColor(poiType, getRoot().getContext());

            // All three flags come from the action state: minimizeActive hides the whole
            // container, confirmInProgress shows the second info layout and isNaviMode shows the
            // first.
            minimizeActive = InformFormatter.isMinimizeActive(minimizeState);
            confirmInProgress = InformFormatter.isUserActionEnabled(minimizeState);
            isNaviMode = InformFormatter.isMinimizeEnabled(minimizeState);

            // poiTypeResourceId holds the direction icon chosen from the course and goes to
            // imageArrow.
            poiTypeResourceId = InformFormatter.getDirectionIconRes(directionType);

            tmpTextViewDistanceAndroidStringAt = InformFormatter.formatDistance(distance, getRoot().getContext());
            int informCounterViewVISIBLEViewGONE = (informCounter) ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x12L) != 0) {
                if (minimizeActive) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if (confirmInProgress) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if (isNaviMode) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }


            // Example: a state where minimize is active and user action is enabled but minimize is
            // not enabled gives container GONE, second info VISIBLE and first info GONE.
            tmpContainerInformVisibility = minimizeActive ? View.GONE : View.VISIBLE;
            tmpSecondInfoLayoutVisibility = confirmInProgress ? View.VISIBLE : View.GONE;
            tmpFirstInfoLayoutVisibility = isNaviMode ? View.VISIBLE : View.GONE;
            speedVisibility = informCounterViewVISIBLEViewGONE;
        }
        // Listeners are attached only on full invalidation (0x10), which the constructor triggers;
        // later model updates skip this block.
        if ((dirtyFlags & 0x10L) != 0) {
            // Cancel sends id 3 (onInformMinimized), minimize id 1 (onInformOpened), close id 2
            // (onInformClosed) and confirm id 4 (onInformDismissed).
            this.buttonInformCancel.setOnClickListener(this.laneClickListener);
            this.buttonInformMinimize.setOnClickListener(this.navigationClickListener);
            this.topbarInformCloseButton.setOnClickListener(this.isNaviCallback);
            this.topbarInformConfirmButton.setOnClickListener(this.laneAssistantCallback);
        }
        // Writes the values derived above; the same 0x12 mask guarantees they were computed in
        // this pass.
        if ((dirtyFlags & 0x12L) != 0) {

            this.containerInform.setVisibility(tmpContainerInformVisibility);

            BindingAdapters.setImageRes(this.imageArrow, poiTypeResourceId);

            // The text colour tints the arrow and the POI icon background, while the tint colour
            // tints the POI icon itself and the distance/time background.
            BindingAdapters.setImageTint(this.imageArrow, tmpTextViewDistanceGetColorTmpBackgroundColor);
            BindingAdapters.setBackgroundTint(this.imageViewPoi, tmpTextViewDistanceGetColorTmpBackgroundColor);
            BindingAdapters.setImageRes(this.imageViewPoi, countSwitchCount);

            BindingAdapters.setImageTint(this.imageViewPoi, tmpBackgroundColor);
            BindingAdapters.setBackgroundTint(this.distanceTimeLayout, tmpBackgroundColor);
            this.speedLimitView.setVisibility(speedVisibility);

            // The speed limit value is set even when the view is hidden because the model has no
            // counter.
            BindingAdapters.setSpeedLimit(this.speedLimitView, speedLimit);
            this.firstInfoLayout.setVisibility(tmpFirstInfoLayoutVisibility);

            this.secondInfoLayout.setVisibility(tmpSecondInfoLayoutVisibility);

            TextViewBindingAdapter.setText(this.textViewDistance, tmpTextViewDistanceAndroidStringAt);

            this.textViewDistance.setTextColor(tmpTextViewDistanceGetColorTmpBackgroundColor);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any pending 0x1 or 0x2; those bits trigger
                // nothing that 0x10 does not, since 0x10 passes every mask tested.
                dirtyFlags = 0x10L;
        }
        // Schedules a binding pass rather than running executeBindings immediately.
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_1) {
        // Reads the listener and model at click time, so a click uses whatever was set most
        // recently; a null listener makes the click do nothing, while a null model is passed
        // through.
        pl.talrolor.client.mobi.android.common.newmap.inform.InformActionListener informActionListener = poiInfo;
        app.poi.model.types.PolygonPoi informModel = this.informModel;
        boolean informActionListenerJavaLangObjectNull = false;
        boolean informActionListenerJavaLangObjectNull1 = false;



        // Ids come from the IndexedClickListener instances built in the constructor; any id
        // outside 1 to 4 is ignored.
        switch(sourceId) {
            case 4: {
                informActionListenerJavaLangObjectNull1 = (informActionListener) != (null);
                if (informActionListenerJavaLangObjectNull1) {

                    informActionListener.onInformDismissed(informModel);
                }
                break;
            }
            case 3: {
                informActionListenerJavaLangObjectNull = (informActionListener) != (null);
                if (informActionListenerJavaLangObjectNull) {

                    informActionListener.onInformMinimized(informModel);
                }
                break;
            }
            case 2: {
                informActionListenerJavaLangObjectNull1 = (informActionListener) != (null);
                if (informActionListenerJavaLangObjectNull1) {

                    informActionListener.onInformClosed(informModel);
                }
                break;
            }
            case 1: {
                informActionListenerJavaLangObjectNull = (informActionListener) != (null);
                if (informActionListenerJavaLangObjectNull) {

                    informActionListener.onInformOpened(informModel);
                }
                break;
            }
        }
    }

    @Override
    public void setInformModel(@Nullable PolygonPoi Inform) {
        // Sets bit 0x2, which feeds every derived value in executeBindings, then notifies
        // observers of BR.j and schedules a rebind.
        this.informModel = Inform;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.j);
        super.requestRebind();
    }

    @Override
    public void setConfirmMode(@Nullable Boolean IsNavi) {
        // Only stores the value; no dirty bit or rebind follows, so this call does not change the
        // views by itself.
        this.naviMode = IsNavi;
    }

    @Override
    public void setNaviMode(@Nullable Boolean IsLaneAssistant) {
        // Like setConfirmMode, this stores the value without marking anything dirty.
        this.confirmMode = IsLaneAssistant;
    }

    @Override
    public void setPoiInfo(@Nullable InformActionListener Listener) {
        // Bit 0x1 is set, but no view reads the listener; clicks read poiInfo directly.
        this.poiInfo = Listener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.p);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes by BR id and returns false for ids it does not know. A value of the wrong type
        // for a known id throws ClassCastException.
        boolean variableSet = true;
        if (BR.p == variableId) {
            setPoiInfo((InformActionListener) variable);
        } else if (BR.j == variableId) {
            setInformModel((PolygonPoi) variable);
        } else if (BR.l == variableId) {
            setConfirmMode((Boolean) variable);
        } else if (BR.k == variableId) {
            setNaviMode((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private InformTopbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the mapped views to the superclass by slot; the null arguments leave those
        // superclass views unset.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , null
            , null
            , (android.widget.ImageView) bindings[7]
            , null
            , null
            , null
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
        );
        // Clears the binding tags that mapBindings used to find these views.
        this.buttonInformCancel.setTag(null);
        this.buttonInformMinimize.setTag(null);
        this.containerInform.setTag(null);
        this.imageArrow.setTag(null);
        this.imageViewPoi.setTag(null);
        // Slots 1, 3, 6 and 8 are kept in this class's own fields rather than the superclass's.
        this.distanceTimeLayout = (android.widget.RelativeLayout) bindings[1];
        this.distanceTimeLayout.setTag(null);
        this.speedLimitView = (pl.lorletix.libraries.uicomponents.views.SpeedLimitView) bindings[3];
        this.speedLimitView.setTag(null);
        this.firstInfoLayout = (android.widget.LinearLayout) bindings[6];
        this.firstInfoLayout.setTag(null);
        this.secondInfoLayout = (android.widget.LinearLayout) bindings[8];
        this.secondInfoLayout.setTag(null);
        this.textViewDistance.setTag(null);
        this.topbarInformCloseButton.setTag(null);
        this.topbarInformConfirmButton.setTag(null);
        // Tags the root with this binding so it can be looked up from the view later.
        setRootTag(root);
        // Source ids are 4 for confirm, 1 for minimize, 3 for cancel and 2 for close; they must
        // match the cases in onItemClick.
        this.laneAssistantCallback = new app.dashboard.click.IndexedClickListener(this, 4);
        this.navigationClickListener = new app.dashboard.click.IndexedClickListener(this, 1);
        this.laneClickListener = new app.dashboard.click.IndexedClickListener(this, 3);
        this.isNaviCallback = new app.dashboard.click.IndexedClickListener(this, 2);
        // Sets 0x10 and schedules the first pass, which attaches the listeners and binds the
        // initial, possibly null, model.
        invalidateAll();
    }
}
