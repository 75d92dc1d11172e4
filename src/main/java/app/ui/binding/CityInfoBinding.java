/*
 * Binds a point-on-route list item by taking the poiModel and poiState variables and pushing their
 * values into the item's lines, circle icon, distance and texts through TrafficBindings helpers.
 * Setters record which input changed as a bit in mDirtyFlags and request a rebind. executeBindings
 * later snapshots and clears those bits and refreshes only the views that depend on the changed
 * input. Only poiModel is registered as an observable, so its whole-object notifications also mark
 * it dirty, while changes inside poiState go unseen until a new state is set.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.build.BR;
import pl.lorletix.pelnodex.mobi.android.core.R;

public class CityInfoBinding extends RoutePoiItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Views that carry an id but no binding expression, mapped to fixed slots 7–9 of the bindings
     * array. Slots 0–6 hold the tagged root and the bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.infoTitleContainer, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.progressBar0, 9);
    }

    /**
     * Bit 0x1 marks poiModel, 0x2 marks poiState and 0x4 marks a full refresh. Bits 0x8–0x40
     * appear only in executeBindings' local copy. Starting at -1 keeps every bit set until the
     * constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CityInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree into a 10-slot array, one slot per tagged or id-listed view,
        // which the private constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, sViewsWithIds));
    }

    private CityInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding tracks; setPoiModel uses slot 0.
        // Slot 0 of the array is the root, so it is not passed to the base class.
        super(bindingComponent, root, 1,
                (android.view.View) bindings[1],
                (android.view.View) bindings[2],
                (android.widget.ImageView) bindings[6],
                (android.widget.TextView) bindings[5],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[7],
                (android.widget.ProgressBar) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        this.viewAbove.setTag(null);
        this.viewBelow.setTag(null);
        this.circleIcon.setTag(null);
        this.distanceText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because 0x4 alone already covers every view: each refresh
            // test in executeBindings includes that bit.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown variable ids return false so the caller can tell this layout does not use them.
        // A value of the wrong type fails in the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.poiModel == variableId) {
            setPoiModel((app.route.poi2.PoiOnRouteItemModel) variable);
        } else if (BR.poiState == variableId) {
            setPoiState((app.route.poi2.PoiMarkerColors) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPoiModel(@Nullable app.route.poi2.PoiOnRouteItemModel poiModel) {
        // Moves the slot-0 observer to the new model, so a replaced model's notifications no
        // longer reach onFieldChange.
        updateRegistration(0, poiModel);
        this.mPoiModel = poiModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.poiModel);
        super.requestRebind();
    }

    @Override
    public void setPoiState(@Nullable app.route.poi2.PoiMarkerColors poiState) {
        // Not registered as an observable, so edits made inside the same poiState object trigger
        // no rebind; only a new call does.
        this.mPoiState = poiState;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.poiState);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onModelFieldChange((app.route.poi2.PoiOnRouteItemModel) object, fieldId);
        }
        return false;
    }

    private boolean onModelFieldChange(app.route.poi2.PoiOnRouteItemModel poiModel, int fieldId) {
        // Only whole-object notifications (BR._all) mark the model dirty. A notification for a
        // single property returns false and leaves the views unchanged.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock. A setter that runs during this
            // pass sets fresh bits and requests another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.route.poi2.PoiOnRouteItemModel poiModel = this.mPoiModel;
        int ComponentBindingsCircleColor = 0;
        int ComponentBindingsAboveLineColor = 0;
        app.route.poi2.PoiMarkerColors poiState = this.mPoiState;
        int ComponentBindingsBelowLineColor = 0;
        boolean poiModelTypeEqualsRouteItemTypeCITYOnHighway = false;
        app.gps.model.Review poiModelSubtitle = null;
        boolean isCityType = false;
        boolean poiModelTypeEqualsRouteItemTypeCITY = false;
        float poiModelDistanceOnRouteFloat = 0f;
        app.route.poi2.RouteItemType poiModelType = null;
        app.gps.model.Review poiModelTitle = null;

        // The model type and circle colour are read whenever any input changed, because the circle
        // binding below depends on both variables.
        if ((dirtyFlags & 0x7L) != 0) {


            if (poiModel != null) {
                // read poiModel.type
                poiModelType = poiModel.getType();
            }
            if (poiState != null) {
                // read poiState.circleColor
                ComponentBindingsCircleColor = poiState.getCircleColor();
            }


            if (poiModelType != null) {
                // read poiModel.type.equals(RouteItemType.CITY)
                poiModelTypeEqualsRouteItemTypeCITY = poiModelType.equals(app.route.poi2.RouteItemType.CITY);
            }
            // 0x40 and 0x20 are local branch bits. 0x20 means the type was not CITY, so the
            // CITY_ON_HIGHWAY test below must run.
            if ((dirtyFlags & 0x7L) != 0) {
                if (poiModelTypeEqualsRouteItemTypeCITY) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }


            // read poiModel.type.equals(RouteItemType.CITY) ? true : false
            isCityType = poiModelTypeEqualsRouteItemTypeCITY;
            if ((dirtyFlags & 0x5L) != 0) {

                if (poiModel != null) {
                    // read poiModel.title
                    poiModelTitle = poiModel.getTitle();
                    // read poiModel.subtitle
                    poiModelSubtitle = poiModel.getSubtitle();
                    // read poiModel.getDistanceOnRoute()
                    poiModelDistanceOnRouteFloat = poiModel.getDistanceOnRoute();
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {

                if (poiState != null) {
                    // read poiState.aboveLineColor
                    ComponentBindingsAboveLineColor = poiState.getAboveLineColor();
                    // read poiState.belowLineColor
                    ComponentBindingsBelowLineColor = poiState.getBelowLineColor();
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {

            if (poiModelType != null) {
                // read poiModel.type.equals(RouteItemType.CITY_ON_HIGHWAY)
                poiModelTypeEqualsRouteItemTypeCITYOnHighway = poiModelType.equals(app.route.poi2.RouteItemType.CITY_ON_HIGHWAY);
            }
        }

        // The flag for the circle is built in stages in one reused variable. CITY sets it here,
        // CITY_ON_HIGHWAY was tested above, and bit 0x8 is set only when both fail, so that
        // ADDITIONAL_EXTENDED_LABEL gets tested. Example: for type ADDITIONAL_EXTENDED_LABEL the
        // code takes 0x20, gets a false highway test, sets 0x8 and then ends with true.
        if ((dirtyFlags & 0x7L) != 0) {

            if (isCityType) {
                poiModelTypeEqualsRouteItemTypeCITYOnHighway = true;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (poiModelTypeEqualsRouteItemTypeCITYOnHighway) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        }

        if ((dirtyFlags & 0x8L) != 0) {

            if (poiModelType != null) {
                // read poiModel.type.equals(RouteItemType.ADDITIONAL_EXTENDED_LABEL)
                poiModelTypeEqualsRouteItemTypeCITYOnHighway = poiModelType.equals(app.route.poi2.RouteItemType.ADDITIONAL_EXTENDED_LABEL);
            }
        }
        boolean ComponentBindingsIsVisible1 = false;
        if ((dirtyFlags & 0x7L) != 0) {

            // Both branches yield the reused variable. The flag is therefore true for CITY,
            // CITY_ON_HIGHWAY or ADDITIONAL_EXTENDED_LABEL, and false for any other type or a null
            // model.
            ComponentBindingsIsVisible1 = (poiModelTypeEqualsRouteItemTypeCITYOnHighway) ? true : poiModelTypeEqualsRouteItemTypeCITYOnHighway;
        }

        // The line colours follow only poiState (0x2) or a full refresh. With a null state both
        // lines get colour 0.
        if ((dirtyFlags & 0x6L) != 0) {

            app.util4.TrafficBindings.bindBackgroundColor(this.viewAbove, ComponentBindingsAboveLineColor);
            app.util4.TrafficBindings.bindBackgroundColor(this.viewBelow, ComponentBindingsBelowLineColor);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            app.util4.TrafficBindings.bindCircleBackground(this.circleIcon, ComponentBindingsCircleColor, ComponentBindingsIsVisible1);
        }
        // The texts and distance follow only poiModel (0x1) or a full refresh. With a null model
        // the distance is 0f and both texts are null.
        if ((dirtyFlags & 0x5L) != 0) {

            app.util4.TrafficBindings.bindDistance(this.distanceText, poiModelDistanceOnRouteFloat);
            app.util4.TrafficBindings.bindTrafficText(this.subtitleText, poiModelSubtitle, null);
            app.util4.TrafficBindings.bindTrafficText(this.titleText, poiModelTitle, null);
        }
    }

}
