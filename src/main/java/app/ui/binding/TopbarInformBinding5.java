/*
 * Binds a road-information top bar. A RoadPoiInform supplies the arrow icon, tint colours,
 * distance, street name, road mark and subtitle, and an InformActionListener receives close-button
 * clicks. The two setters that change the bar store a value, set a bit in mDirtyFlags under the
 * instance lock and request a rebind. executeBindings later takes and clears those bits and writes
 * derived values into the views, so the views change in that deferred pass, not in the setters.
 * The close button goes through an IndexedClickListener that calls onItemClick, which reads the
 * listener current at click time.
 */
package app.ui.binding;

import android.text.TextUtils;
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
import app.poi.model.types.RoadMark;
import app.poi.model.types.RoadPoiInform;
import app.build.BR;
import app.dashboard.click.IndexedClickListener;
import app.util2.BindingAdapters;

import pl.lorletix.pelnodex.mobi.android.core.R;

public class TopbarInformBinding5 extends MapInformUndercoverBinding implements IndexedClickListener.IndexedClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps three ids to fixed slots 8, 9 and 10 of the bindings array so mapBindings can place
        // those views. The views in the other slots are the ones whose tags the constructor
        // clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageViewPoi, 8);
        sViewsWithIds.put(R.id.topbar_inform_distance_time_layout, 9);
        sViewsWithIds.put(R.id.distanceTextRelativeLayout, 10);
    }
    // views
    @NonNull
    private final RelativeLayout mTopbarLayout;
    @Nullable
    private final View.OnClickListener mCallback;

    public TopbarInformBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The eleven slots cover indices 0 to 10 read by the private constructor; mapBindings
        // walks the root and fills each slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private TopbarInformBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices here must match the superclass constructor's parameter order. Slot 1, the
        // top bar layout, is kept in this class instead of being passed up.
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[0]
            , (RelativeLayout) bindings[10]
            , (ImageView) bindings[2]
            , (ImageView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (RelativeLayout) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        // Clears the layout tags on the bound views now that mapBindings has located them.
        this.closeButton.setTag(null);
        this.informContainer.setTag(null);
        this.arrowImage.setTag(null);
        this.mTopbarLayout = (RelativeLayout) bindings[1];
        this.mTopbarLayout.setTag(null);
        this.distanceText.setTag(null);
        this.undercoverNameText.setTag(null);
        this.roadMarkText.setTag(null);
        this.subtitleText.setTag(null);
        // Links the root view back to this binding.
        setRootTag(root);
        // listeners
        mCallback = new IndexedClickListener(this, 1);
        // invalidateAll comes last, after mCallback is assigned. It replaces the all-ones initial
        // mDirtyFlags with 0x10, so the first executeBindings attaches the click listener and
        // fills every view.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock used by the setters and executeBindings, so bits set on another
        // thread are seen.
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of OR-ing, so earlier bits are dropped. 0x10 alone is enough
                // because every view update in executeBindings tests 0x10 or the 0x12 mask.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // state
        InformActionListener state = this.mState;
        // informData
        RoadPoiInform informData = this.mInformData;



        boolean androidDatabindingViewDataBindingSafeUnboxState = false;

        // The check and the call both use the local copy of mState, so a setState in between
        // cannot swap the listener. sourceId is not consulted, since 1 is the only id this binding
        // registers.
        androidDatabindingViewDataBindingSafeUnboxState = (state) != (null);


        // inline androidDatabindingViewDataBindingSafeUnboxState ? state.onInformDismissed(informData) : null
        if (androidDatabindingViewDataBindingSafeUnboxState) {
            // informData may be null here and is passed on unchanged.
            state.onInformDismissed(informData);
        }
    }
    //
    // Dirty Notification
    //
    @Override
    public boolean onFieldChange(int _localFieldId, Object _localFieldObj, int _fieldId) {
        // No observable fields are registered, so no field change ever marks this binding dirty.
        return false;
    }
    public boolean setVariable(int variableId , @Nullable Object variable) {
        // Returns true only when variableId is one of the four handled ids. A value of the wrong
        // type throws ClassCastException at the cast, while null passes through to the setter.
        if (BR.listener == variableId) {
            setState((InformActionListener) variable);
        }
        else if (BR.inform == variableId) {
            setInformData((RoadPoiInform) variable);
        }
        else if (BR.isNavi == variableId) {
            setUndercoverFlag((Boolean) variable);
        }
        else if (BR.isLaneAssistant == variableId) {
            setDistanceFlag((Boolean) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void setState(@Nullable InformActionListener Listener) {
        // Bit 0x1 is not tested in executeBindings, so no view changes. The new listener takes
        // effect at the next click, because onItemClick reads mState then.
        this.mState = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setInformData(@Nullable RoadPoiInform Inform) {
        this.mInformData = Inform;
        synchronized(this) {
            // 0x2 is part of the 0x12 mask, so a new inform recomputes and rewrites every view
            // except the close button's listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.inform);
        super.requestRebind();
    }
    @Override
    public void setUndercoverFlag(@Nullable Boolean IsNavi) {
        // Only stores the value: no dirty bit is set, no rebind is requested, and executeBindings
        // does not read mUndercoverFlag.
        this.mUndercoverFlag = IsNavi;
    }
    @Override
    public void setDistanceFlag(@Nullable Boolean IsLaneAssistant) {
        // Like setUndercoverFlag, this only stores the value; executeBindings does not read
        // mDistanceFlag.
        this.mDistanceFlag = IsLaneAssistant;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits in one locked step means a setter that runs during this
            // pass sets fresh bits and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // informData
        RoadPoiInform informData = this.mInformData;
        // informData.getPoiType()
        PoiType type = null;
        // informData.getCourse()
        int direction = 0;
        // informData.getText()
        String streetName = null;
        // informData.getDistance()
        int distance = 0;
        // InformFormatter.getInformIconData(informData)
        RoadMark mark = null;
        // mark.getColor()
        RoadMark.Color2 markColor = null;
        // mark.getRoadSymbol()
        String markRoadSymbol = null;
        // mark.getColor().getDrawable()
        int markDrawable = 0;
        // mark.getColor().getTextColorInt(context)
        int markTextColor = 0;
        // InformFormatter.getInformTextData(informData)
        String informString = null;
        // InformFormatter.getPoiTintColor(type, context)
        int poiTintColor = 0;
        // InformFormatter.getPoiTextColor(type, context)
        int poiTextColor = 0;
        // InformFormatter.getDirectionIconRes(direction)
        int arrowImageRes = 0;
        // InformFormatter.formatDistance(distance, context)
        String shortDistance = null;
        // TextUtils.isEmpty(streetName)
        boolean streetNameEmpty = false;
        // mark == null
        boolean markNull = false;
        // informString != null && informString.isEmpty()
        boolean informStringEmpty = false;
        // streetNameEmpty ? View.GONE : View.VISIBLE
        int streetNameVisibility = 0;
        // markNull ? View.GONE : View.VISIBLE
        int roadMarkVisibility = 0;
        // informStringEmpty ? View.GONE : View.VISIBLE
        int subtitleVisibility = 0;

        // True for a new inform (0x2) or a full refresh (0x10).
        if ((dirtyFlags & 0x12L) != 0) {

                // With no inform, type stays null and direction and distance stay 0, and these
                // defaults still go to the formatter calls. The possibly null informData itself
                // goes to getInformIconData and getInformTextData.
                if (informData != null) {
                    // read informData.poiType
                    type = informData.getPoiType();
                    // read informData.direction
                    direction = informData.getCourse();
                    // read informData.streetName
                    streetName = informData.getText();
                    // read informData.distance
                    distance = informData.getDistance();
                }

                mark = InformFormatter.getInformIconData(informData);
                informString = InformFormatter.getInformTextData(informData);
                poiTintColor = InformFormatter.getPoiTintColor(type, getRoot().getContext());
                poiTextColor = InformFormatter.getPoiTextColor(type, getRoot().getContext());
                arrowImageRes = InformFormatter.getDirectionIconRes(direction);
                // TextUtils.isEmpty treats null and "" alike, so a null street name also hides the
                // name view.
                streetNameEmpty = TextUtils.isEmpty(streetName);
                shortDistance = InformFormatter.formatDistance(distance, getRoot().getContext());
                markNull = (mark) == (null);
            if((dirtyFlags & 0x12L) != 0) {
                if(streetNameEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(markNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                if (mark != null) {
                    // read mark.getColor()
                    markColor = mark.getColor();
                    // read mark.getRoadSymbol()
                    markRoadSymbol = mark.getRoadSymbol();
                }
                // Only an empty, non-null subtitle counts as empty. For "" the visibility becomes
                // 8 (GONE); for null, informStringEmpty stays false and the subtitle stays visible
                // (0) with no text.
                if (informString != null) {
                    // read informString.isEmpty()
                    informStringEmpty = informString.isEmpty();
                }
            if((dirtyFlags & 0x12L) != 0) {
                if(informStringEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // streetNameEmpty ? 8 : 0
                streetNameVisibility = ((streetNameEmpty) ? (8) : (0));
                // markNull ? 8 : 0
                roadMarkVisibility = ((markNull) ? (8) : (0));
                // informStringEmpty ? 8 : 0
                subtitleVisibility = ((informStringEmpty) ? (8) : (0));
                // Without a road mark, markColor stays null and the drawable and text colour stay
                // 0, but the mark view is hidden anyway because markNull is true.
                if (markColor != null) {
                    // read mark.getColor().getDrawable()
                    markDrawable = markColor.getDrawable();
                    // read mark.getColor().getTextColorInt(context)
                    markTextColor = markColor.getTextColorInt(getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on a full refresh, so the listener is attached after construction or
            // invalidateAll, not on every inform change.
            this.closeButton.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // poiTextColor tints both the arrow and the distance text, while the bar's background
            // tint comes from poiTintColor.
            BindingAdapters.setImageRes(this.arrowImage, arrowImageRes);
            BindingAdapters.setImageTint(this.arrowImage, poiTextColor);
            BindingAdapters.setBackgroundTint(this.mTopbarLayout, poiTintColor);
            TextViewBindingAdapter.setText(this.distanceText, shortDistance);
            this.distanceText.setTextColor(poiTextColor);
            TextViewBindingAdapter.setText(this.undercoverNameText, streetName);
            this.undercoverNameText.setVisibility(streetNameVisibility);
            BindingAdapters.setBackgroundRes(this.roadMarkText, markDrawable);
            TextViewBindingAdapter.setText(this.roadMarkText, markRoadSymbol);
            this.roadMarkText.setTextColor(markTextColor);
            this.roadMarkText.setVisibility(roadMarkVisibility);
            TextViewBindingAdapter.setText(this.subtitleText, informString);
            this.subtitleText.setVisibility(subtitleVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): informData
        flag 4 (0x10L): null
        flag 5 (0x20L): streetNameEmpty ? 8 : 0
        flag 6 (0x40L): streetNameEmpty ? 8 : 0
        flag 7 (0x80L): markNull ? 8 : 0
        flag 8 (0x100L): markNull ? 8 : 0
        flag 9 (0x200L): informStringEmpty ? 8 : 0
        flag 10 (0x400L): informStringEmpty ? 8 : 0
    flag mapping end*/
}
