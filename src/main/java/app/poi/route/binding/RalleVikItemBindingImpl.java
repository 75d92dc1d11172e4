/*
 * Fills one route item card from a RalleVikOnRouteItem model and forwards card clicks to a
 * PoiClickListener. setModel and setListener store the value, set a bit in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits and updates only the views tied to
 * them. The model drives the delay, icon, title, subtitle and card colours, while the listener is
 * read only when a click arrives. mDirtyFlags is shared between setters and the binding pass and
 * is read and written under the object's lock.
 */
package app.poi.route.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.lorletix.features.dashboard_trafficinfo.R;

import app.gps.model.Review;
import app.trafficinfo.BR;
import app.poi.route.listener.ItemClickHandler;
import x.c.c.q.routeadapters.PoiClickListener;
import app.route.poi2.RalleVikOnRouteItem;
import app.util4.TrafficBindings;

public class RalleVikItemBindingImpl extends RalleVikOnRouteItemBinding implements ItemClickHandler.ItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // nextBtn has no binding expression, so it is looked up by id into slot 5 of the six-slot
        // array built by mapBindings.
        sViewsWithIds.put(R.id.nextBtn, 5);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public RalleVikItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RalleVikItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable object is registered, so onFieldChange never has
        // anything to react to.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            );
        this.poiDelay.setTag(null);
        this.poiImage.setTag(null);
        this.poiSubtitle.setTag(null);
        this.poiTitle.setTag(null);
        this.ralleVikCardView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ItemClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, yet it passes both the 0x5 check for the model-driven views
                // and the 0x4 check for the click listener. A full invalidate therefore redraws
                // everything from the current model.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other variable id. A value of the wrong type for model or listener
        // throws ClassCastException.
        if (BR.model == variableId) {
            setModel((RalleVikOnRouteItem) variable);
        }
        else if (BR.listener == variableId) {
            setListener((PoiClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable RalleVikOnRouteItem model) {
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable PoiClickListener listener) {
        this.mListener = listener;
        synchronized(this) {
            // Bit 0x2 is never tested in executeBindings, so a new listener causes no view work;
            // it is simply read on the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step, so a setter running during this pass
        // sets bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxModelItemIcon = 0;
        boolean modelDelayIsDelay = false;
        int androidxDatabindingViewDataBindingSafeUnboxModelDelayColorColorTrafficPorItemStroke = 0;
        int androidxDatabindingViewDataBindingSafeUnboxModelDelay = 0;
        Review androidxDatabindingViewDataBindingSafeUnboxModelSubtitle = null;
        Review androidxDatabindingViewDataBindingSafeUnboxModelTitle = null;
        int androidxDatabindingViewDataBindingSafeUnboxModelDelayColorColorTrafficPorItemBgWithDelay = 0;
        RalleVikOnRouteItem model = mModel;

        // Model values and both card colours are computed only when bit 0x1 or 0x4 is set. For
        // example, delay 5 gives stroke traffic_por_item_stroke and background
        // traffic_por_item_bg_with_delay, while delay 0 or below gives traffic_por_item_bg for
        // both.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null model every value keeps its default (delay 0, icon 0, null title and
                // subtitle), so the card takes the no-delay colours.
                if (model != null) {
                    // read model.delay
                    androidxDatabindingViewDataBindingSafeUnboxModelDelay = model.getDelay();
                    // read model.title
                    androidxDatabindingViewDataBindingSafeUnboxModelTitle = model.getTitle();
                    // read model.subtitle
                    androidxDatabindingViewDataBindingSafeUnboxModelSubtitle = model.getSubtitle();
                    // read model.itemIcon
                    androidxDatabindingViewDataBindingSafeUnboxModelItemIcon = model.getItemIcon();
                }


                // read model.delay > 0
                modelDelayIsDelay = (androidxDatabindingViewDataBindingSafeUnboxModelDelay) > (0);
            if((dirtyFlags & 0x5L) != 0) {
                if(modelDelayIsDelay) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


            // read (model.delay > 0) ? @color/traffic_por_item_stroke : @color/traffic_por_item_bg
            androidxDatabindingViewDataBindingSafeUnboxModelDelayColorColorTrafficPorItemStroke = ViewDataBinding.getColorFromResource(ralleVikCardView, modelDelayIsDelay ? R.color.traffic_por_item_stroke : R.color.traffic_por_item_bg);
            // read (model.delay > 0) ? @color/traffic_por_item_bg_with_delay : @color/traffic_por_item_bg
            androidxDatabindingViewDataBindingSafeUnboxModelDelayColorColorTrafficPorItemBgWithDelay = ViewDataBinding.getColorFromResource(ralleVikCardView, modelDelayIsDelay ? R.color.traffic_por_item_bg_with_delay : R.color.traffic_por_item_bg);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TrafficBindings.bindDelay(this.poiDelay, androidxDatabindingViewDataBindingSafeUnboxModelDelay);
            TrafficBindings.bindImage(this.poiImage, androidxDatabindingViewDataBindingSafeUnboxModelItemIcon, null);
            TrafficBindings.bindTrafficText(this.poiSubtitle, androidxDatabindingViewDataBindingSafeUnboxModelSubtitle, null);
            TrafficBindings.bindTrafficText(this.poiTitle, androidxDatabindingViewDataBindingSafeUnboxModelTitle, null);
            this.ralleVikCardView.setCardBackgroundColor(androidxDatabindingViewDataBindingSafeUnboxModelDelayColorColorTrafficPorItemBgWithDelay);
            this.ralleVikCardView.setStrokeColor(androidxDatabindingViewDataBindingSafeUnboxModelDelayColorColorTrafficPorItemStroke);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full invalidate, which the constructor triggers, since mCallback3
            // never changes.
            this.ralleVikCardView.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void onItemClick(int flag, android.view.View view_) {
        // model
        RalleVikOnRouteItem model = mModel;
        // listener
        PoiClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // The callback flag is ignored. The current model, which may be null, goes to the
        // listener, and the click is dropped when no listener is set.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            listener.onPoiClick(model);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
        flag 3 (0x8L): model.delay <= 0
        flag 4 (0x10L): model.delay > 0
        flag 5 (0x20L): model.delay <= 0
        flag 6 (0x40L): model.delay > 0
    flag mapping end*/
}
