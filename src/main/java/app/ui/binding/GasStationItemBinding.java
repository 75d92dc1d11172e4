/*
 * Binds one RalleVikOnRouteItem into the card views inherited from PoiOnRouteItemBinding.
 * setViewModel and invalidateAll set a bit in mDirtyFlags under the instance lock and ask for a
 * rebind. executeBindings later takes and clears those bits, reads the model once, and derives the
 * colors, visibility and rating. It then writes every view in one batch. Bit 0x1 (model) and bit
 * 0x2 (full invalidate) both cause a full rewrite, because every write tests the mask 0x3.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;

import app.alert.binding2.BindingAdapters;
import app.build.BR;
import app.gps.model.Review;
import app.route.poi2.RalleVikOnRouteItem;
import app.util4.TrafficBindings;
import pl.lorletix.pelnodex.mobi.android.core.R;

/**
 * Data binding for a gas station row that pushes one RalleVikOnRouteItem into the inherited card
 * views. Views change only inside executeBindings, which runs after a rebind has been requested.
 */
public class GasStationItemBinding extends PoiOnRouteItemBinding {
    /**
     * No included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the views that are reached only by id into slots 7 through 10 of the bindings array;
     * slots 0 to 6 hold the views that receive values in executeBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.additionalViewContainer, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
        sViewsWithIds.put(R.id.gasStationTextView, 9);
        sViewsWithIds.put(R.id.inflate, 10);
    }

    /**
     * Builds the binding over a root that is already inflated; mapBindings returns the views in an
     * array that the private constructor unpacks.
     */
    public GasStationItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover indices 0 to 10. Each cast in the private constructor depends on its
        // index matching this layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private GasStationItemBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // The 0 is the count of observed local fields. None are tracked, so onFieldChange always
        // returns false and only setViewModel triggers a rebind.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (android.view.View) bindings[10]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ProgressBar) bindings[8]
                , (android.widget.RatingBar) bindings[3]
                , (com.google.android.material.card.MaterialCardView) bindings[0]
        );
        // Clears the tag on each of the seven bound views, slots 0 to 6; the id-only views in
        // slots 7 to 10 are left as they are.
        this.nextBtn.setTag(null);
        this.poiDelay.setTag(null);
        this.poiImage.setTag(null);
        this.poiSubtitle.setTag(null);
        this.poiTitle.setTag(null);
        this.ratingPoi.setTag(null);
        this.ralleVikCardView.setTag(null);
        // Stores this binding as the root's tag, so the binding can be found again from the view.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings writes every view even before a
        // model is set; with no model, each view gets the null-model defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 bit is dropped; nothing is lost, because
            // every write in executeBindings tests 0x3.
            mDirtyFlags = 0x2L;
        }
        // Only schedules the work; the views change when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any leftover bit counts as pending, including the all-ones starting value if it has
            // not yet been overwritten.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.model is accepted, and any other id returns false so the caller can try another
        // binding. A value of the wrong type fails the cast with ClassCastException.
        if (BR.model == variableId) {
            setViewModel((RalleVikOnRouteItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RalleVikOnRouteItem Model) {
        // The field is written outside the lock; executeBindings reads it after it takes the
        // flags.
        this.viewModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that model changed before the views are rebuilt.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes and clears the flags in one locked step. A setViewModel that arrives during a pass
        // sets fresh bits and requests another rebind, so it is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses the same model even if setViewModel replaces it in the
        // meantime.
        RalleVikOnRouteItem model = viewModel;
        // These defaults are what a null model produces: delay 0, icon 0, null title and subtitle,
        // rating hidden, and the delay treated as not hidden.
        int modelDelay = 0;
        int modelItemIcon = 0;
        boolean modelHidePoiDelayNot = false;
        java.lang.Float modelSubtitleRating = null;
        int modelDelayStrokeColor = 0;
        int modelDelayBackgroundColor = 0;
        boolean modelSubtitleRatingNotNull = false;
        Review modelTitle = null;
        Review modelSubtitle = null;

        if ((dirtyFlags & 0x3L) != 0) {
            boolean modelHidePoiDelay = false;

            if (model != null) {
                // read model.hidePoiDelay
                modelHidePoiDelay = model.isHidePoiDelay();
                // read model.delay
                modelDelay = model.getDelay();
                // read model.title
                modelTitle = model.getTitle();
                // read model.subtitle
                modelSubtitle = model.getSubtitle();
                // read model.itemIcon
                modelItemIcon = model.getItemIcon();
            }

            // read !model.hidePoiDelay
            modelHidePoiDelayNot = !modelHidePoiDelay;
            // read model.delay > 0
            boolean modelDelayPositive = modelDelay > 0;

            // The branch bits below go only into the local copy; of these, only 0x200 is read
            // again, to decide the next button.
            if ((dirtyFlags & 0x3L) != 0) {
                if (modelHidePoiDelayNot) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // Example: a delay of 5 sets 0x8 and 0x20 and gives stroke traffic_por_item_stroke
            // with background traffic_por_item_bg_with_delay; a delay of 0 or less uses
            // traffic_por_item_bg for both.
            if ((dirtyFlags & 0x3L) != 0) {
                if (modelDelayPositive) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }

            // A subtitle without a rating leaves modelSubtitleRating null, which hides the bar and
            // sets its value to 0.
            if (modelSubtitle != null) {
                // read model.subtitle.rating
                modelSubtitleRating = modelSubtitle.getRating();
            }

            // read model.delay > 0 ? @color/traffic_por_item_stroke : @color/traffic_por_item_bg
            modelDelayStrokeColor = ((modelDelayPositive) ? (getColorFromResource(ralleVikCardView, R.color.traffic_por_item_stroke)) : (getColorFromResource(ralleVikCardView, R.color.traffic_por_item_bg)));
            // read model.delay > 0 ? @color/traffic_por_item_bg_with_delay : @color/traffic_por_item_bg
            modelDelayBackgroundColor = ((modelDelayPositive) ? (getColorFromResource(ralleVikCardView, R.color.traffic_por_item_bg_with_delay)) : (getColorFromResource(ralleVikCardView, R.color.traffic_por_item_bg)));

            // read model.subtitle.rating != null
            modelSubtitleRatingNotNull = modelSubtitleRating != null;
            if ((dirtyFlags & 0x3L) != 0) {
                if (modelSubtitleRatingNotNull) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        }

        // read !model.isPPO, only when the delay is not hidden
        boolean poiDelayImageVisible = (dirtyFlags & 0x200L) != 0 ? !(model != null ? model.isPPO() : false) : false;

        // Example: a rating of 4.5 shows the bar at 4.5, while a null rating leaves 0 and keeps
        // the bar hidden.
        float ratingPoiValue = 0f;
        if ((dirtyFlags & 0x3L) != 0) {
            // read model.subtitle.rating != null ? model.subtitle.rating : 0
            if (modelSubtitleRatingNotNull) {
                ratingPoiValue = modelSubtitleRating;
            }
            ratingPoiValue = safeUnbox(ratingPoiValue);
        }
        // read !model.hidePoiDelay ? !model.isPPO : false
        if ((dirtyFlags & 0x3L) == 0 || !modelHidePoiDelayNot) {
            // Example: hidePoiDelay true keeps nextBtn hidden whatever isPPO returns; hidePoiDelay
            // false together with isPPO false shows it.
            poiDelayImageVisible = false;
        }

        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // All views are written together, and only when 0x1 or 0x2 was set; a null model still
            // passes its default values to each adapter.
            BindingAdapters.bindVisibility(this.nextBtn, poiDelayImageVisible);
            TrafficBindings.bindDelay(this.poiDelay, modelDelay);
            TrafficBindings.bindImage(this.poiImage, modelItemIcon, null);
            TrafficBindings.bindTrafficText(this.poiSubtitle, modelSubtitle, null);
            TrafficBindings.bindTrafficText(this.poiTitle, modelTitle, null);
            RatingBarBindingAdapter.setRating(this.ratingPoi, ratingPoiValue);
            BindingAdapters.bindVisibility(this.ratingPoi, modelSubtitleRatingNotNull);
            // Background and stroke come from the same delay test, so they always switch together.
            this.ralleVikCardView.setCardBackgroundColor(modelDelayBackgroundColor);
            this.ralleVikCardView.setStrokeColor(modelDelayStrokeColor);
        }
    }

    /* flag mapping
        0x1L: model
        0x2L: invalidateAll
        0x4L / 0x8L, 0x10L / 0x20L: model.delay > 0 false / true
        0x40L / 0x80L: model.subtitle.rating null / present
        0x100L / 0x200L: !model.hidePoiDelay false / true
    */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
