/*
 * Fills one route entry from two inputs. A PoiOnRouteItemModel supplies type, title, subtitle,
 * distance and a list of RalleVik items, and a PoiMarkerColors supplies the line and circle
 * colours. setModel and setColors store their value, set bit 0x1 or 0x2 in mDirtyFlags and request
 * a rebind. The model is also registered in slot 0, so a notice for all of its properties marks it
 * dirty too. executeBindings then clears the bits and rewrites only the views that depend on what
 * changed, using bits 0x8 to 0x40 in a local copy to skip type comparisons it does not need.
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
import x.c.c.q.routeadapters.TrafficBindingAdapters;
import app.route.poi2.PoiMarkerColors;
import app.route.poi2.PoiOnRouteItemModel;
import app.route.poi2.RouteItemType;
import app.route.poi2.RalleVikOnRouteItem;
import app.util4.TrafficBindings;

public class TrafficInfoBindingImpl extends PoiOnRouteItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // infoTitleContainer has no binding expression and is looked up by id into slot 8 of the
        // nine-slot bindings array.
        sViewsWithIds.put(R.id.infoTitleContainer, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TrafficInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TrafficInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 gives one observable slot, which setModel fills with the model
        // through updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.above.setTag(null);
        this.below.setTag(null);
        this.circle.setTag(null);
        this.dist.setTag(null);
        // The root ConstraintLayout sits in slot 0 and is kept only in this class.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.sub.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Value 0x4 passes the 0x5, 0x6 and 0x7 checks alike, so a full invalidate rebinds
                // every view.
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
        if (BR.model == variableId) {
            setModel((PoiOnRouteItemModel) variable);
        }
        else if (BR.modelColor == variableId) {
            // The layout variable is modelColor but the setter is setColors; both refer to the
            // same PoiMarkerColors value.
            setColors((PoiMarkerColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable PoiOnRouteItemModel model) {
        // Moves observation to the new model, so property notices from the previous model no
        // longer reach onFieldChange.
        updateRegistration(0, model);
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setColors(@Nullable PoiMarkerColors modelColor) {
        this.mColors = modelColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.modelColor);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so any other id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeItem((PoiOnRouteItemModel) object, fieldId);
    }

    private boolean onChangeItem(PoiOnRouteItemModel item, int fieldId) {
        // Only a notice for all properties (BR._all) marks the model dirty. A notice for a single
        // property returns false and leaves the views unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copied and cleared under the lock so bits set by setters during this pass are kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<RalleVikOnRouteItem> ralleVikList = null;
        PoiOnRouteItemModel item = mModel;
        int androidxDatabindingViewDataBindingSafeUnboxRouteInfoCircleColor = 0;
        Review androidxDatabindingViewDataBindingSafeUnboxItemTitle = null;
        PoiMarkerColors routeInfo = mColors;
        float androidxDatabindingViewDataBindingSafeUnboxItemDistanceOnRouteFloat = 0f;
        boolean itemTypeEqualsRouteItemALsoTypeCITYItemTypeADDITIONALEXTENDEDLABEL = false;
        RouteItemType itemType = null;
        boolean itemTypeEqualsRouteItemTypeCITY_ON_HIGHWAY = false;
        int androidxDatabindingViewDataBindingSafeUnboxRouteInfoBelowLineColor = 0;
        int androidxDatabindingViewDataBindingSafeUnboxRouteInfoAboveLineColor = 0;
        boolean itemTypeEqualsRouteItemTypeCITY = false;
        Review androidxDatabindingViewDataBindingSafeUnboxItemSubtitle = null;

        // Bits are 0x1 for the model, 0x2 for colours and 0x4 for a full invalidate. Item type and
        // circle colour are read on any change because the circle depends on both. A null model
        // leaves the type null, and a null colours object leaves every colour 0.
        if ((dirtyFlags & 0x7L) != 0) {



                if (item != null) {
                    // read item.type
                    itemType = item.getType();
                }
                if (routeInfo != null) {
                    // read routeInfo.circleColor
                    androidxDatabindingViewDataBindingSafeUnboxRouteInfoCircleColor = routeInfo.getCircleColor();
                }


                if (itemType != null) {
                    // read itemType.equals(RouteItemType.CITY)
                    itemTypeEqualsRouteItemTypeCITY = itemType.equals(RouteItemType.CITY);
                }
            // Local bit 0x20 (not CITY) gates the CITY_ON_HIGHWAY test below; 0x40 marks CITY.
            if((dirtyFlags & 0x7L) != 0) {
                if(itemTypeEqualsRouteItemTypeCITY) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // Text, distance and the list depend only on the model, so a colours-only change skips
            // them.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (item != null) {
                        // read item.ralleVikList
                        ralleVikList = item.getListOfTrafficPois();
                        // read item.title
                        androidxDatabindingViewDataBindingSafeUnboxItemTitle = item.getTitle();
                        // read item.subtitle
                        androidxDatabindingViewDataBindingSafeUnboxItemSubtitle = item.getSubtitle();
                        // read item.distanceOnRouteFloat
                        androidxDatabindingViewDataBindingSafeUnboxItemDistanceOnRouteFloat = item.getDistanceOnRoute();
                    }
            }
            // Line colours depend only on PoiMarkerColors, so a model-only change skips them.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (routeInfo != null) {
                        // read routeInfo.aboveLineColor
                        androidxDatabindingViewDataBindingSafeUnboxRouteInfoAboveLineColor = routeInfo.getAboveLineColor();
                        // read routeInfo.belowLineColor
                        androidxDatabindingViewDataBindingSafeUnboxRouteInfoBelowLineColor = routeInfo.getBelowLineColor();
                    }
            }
        }
        if ((0x20L & dirtyFlags) != 0) {

            itemTypeEqualsRouteItemTypeCITY_ON_HIGHWAY = false;
            if (itemType != null) {
                // read item.type.equals(RouteItemType.CITY_ON_HIGHWAY)
                itemTypeEqualsRouteItemTypeCITY_ON_HIGHWAY = itemType.equals(RouteItemType.CITY_ON_HIGHWAY);
            }
        }
        // CITY counts as CITY_ON_HIGHWAY here, so that flag is forced true and its own test is
        // skipped.
        if ((dirtyFlags & 0x7L) != 0) {
            if(itemTypeEqualsRouteItemTypeCITY) {
                    itemTypeEqualsRouteItemTypeCITY_ON_HIGHWAY = true;
            }
        }
        // Bit 0x8 means neither type has matched so far; it is the only case where
        // ADDITIONAL_EXTENDED_LABEL is tested.
        if((dirtyFlags & 0x7L) != 0) {
            if(itemTypeEqualsRouteItemTypeCITY_ON_HIGHWAY) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            itemTypeEqualsRouteItemALsoTypeCITYItemTypeADDITIONALEXTENDEDLABEL = false;
            if (itemType != null) {
                // read item.type.equals(RouteItemType.ADDITIONAL_EXTENDED_LABEL)
                itemTypeEqualsRouteItemALsoTypeCITYItemTypeADDITIONALEXTENDEDLABEL = itemType.equals(RouteItemType.ADDITIONAL_EXTENDED_LABEL);
            }
        }
        // The circle flag ends true for CITY, CITY_ON_HIGHWAY and ADDITIONAL_EXTENDED_LABEL, and
        // false otherwise or for a null type. For example, CITY_ON_HIGHWAY fails the CITY test,
        // sets 0x20, passes its own test, sets 0x10 and arrives here true.
        if ((dirtyFlags & 0x7L) != 0) {
            if(itemTypeEqualsRouteItemTypeCITY_ON_HIGHWAY) {
                    itemTypeEqualsRouteItemALsoTypeCITYItemTypeADDITIONALEXTENDEDLABEL = true;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TrafficBindings.bindBackgroundColor(this.above, androidxDatabindingViewDataBindingSafeUnboxRouteInfoAboveLineColor);
            TrafficBindings.bindBackgroundColor(this.below, androidxDatabindingViewDataBindingSafeUnboxRouteInfoBelowLineColor);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Rebound on any change, since it needs both the colours and the model's type.
            TrafficBindings.bindCircleBackground(this.circle, androidxDatabindingViewDataBindingSafeUnboxRouteInfoCircleColor, itemTypeEqualsRouteItemALsoTypeCITYItemTypeADDITIONALEXTENDEDLABEL);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TrafficBindings.bindDistance(this.dist, androidxDatabindingViewDataBindingSafeUnboxItemDistanceOnRouteFloat);
            // A null model passes a null list and distance 0f.
            TrafficBindingAdapters.setItems(this.recyclerView, ralleVikList);
            TrafficBindings.bindTrafficText(this.sub, androidxDatabindingViewDataBindingSafeUnboxItemSubtitle, null);
            TrafficBindings.bindTrafficText(this.title, androidxDatabindingViewDataBindingSafeUnboxItemTitle, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): routeInfo
        flag 2 (0x4L): null
        flag 3 (0x8L): item type is neither CITY nor CITY_ON_HIGHWAY
        flag 4 (0x10L): item type is CITY or CITY_ON_HIGHWAY
        flag 5 (0x20L): item type is not CITY
        flag 6 (0x40L): item type is CITY
    flag mapping end*/
}
