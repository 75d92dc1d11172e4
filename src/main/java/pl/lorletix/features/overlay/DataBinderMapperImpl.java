/*
 * Maps three overlay layouts (overlay_poi_button, overlay_undercover_item,
 * view_overlay_traffic_inform) to the binding classes that wrap them. A layout resource id goes
 * through layoutIds to a local index from 1 to 3. The switch in getDataBinder then checks the root
 * view's tag against that layout's expected string, and only a match constructs the binding.
 * LayoutTagLookup supplies the reverse step, from tag to resource id, for getLayoutId, and
 * FieldNameLookup names the binding field ids for convertBrIdToString. collectDependencies lists
 * 33 other mappers, and the static tables are built once in class initializers and shared by every
 * instance.
 */
package pl.lorletix.features.overlay;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import overlay.binding.OverlayPoiButtonBindingImpl;
import overlay.binding.OverlayUndercoverItemBindingImpl;
import overlay.binding.TrafficInfoReportBindingImpl;

/**
 * DataBinderMapper implementation
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Indexes begin at 1 because SparseIntArray.get returns 0 for a missing key, and the > 0 check
     * in getDataBinder relies on 0 meaning "not registered here". Adding a layout takes a fresh
     * positive index, a layoutIds entry, a switch case and a LayoutTagLookup entry for the two
     * lookup directions to agree.
     */
    private static final int OVERLAY_POI_BUTTON_LAYOUT_ID = 1;
    private static final int OVERLAY_UNDERCOVER_ITEM_LAYOUT_ID = 2;
    private static final int VIEW_OVERLAY_TRAFFIC_INFORM_LAYOUT_ID = 3;
    // Maps layout resource ids to the local indexes used in getDataBinder
    private static final SparseIntArray layoutIds = new SparseIntArray(3);
    static {
        layoutIds.put(R.layout.overlay_poi_button, OVERLAY_POI_BUTTON_LAYOUT_ID);
        layoutIds.put(R.layout.overlay_undercover_item, OVERLAY_UNDERCOVER_ITEM_LAYOUT_ID);
        layoutIds.put(R.layout.view_overlay_traffic_inform, VIEW_OVERLAY_TRAFFIC_INFORM_LAYOUT_ID);
    }


    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 33 equals the number of mappers added below, and the list is rebuilt on every
        // call in the order written.
        ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(33);
        mappers.add(new android.mobi.pelnodex.lorletix.pl.speechrecognition.DataBinderMapperImpl());
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.achievement.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.actions.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.analitycs.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.analyticsproto.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.carhistory.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.connect.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.deeplink.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.events.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.firebaseanalytics.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.geocode.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.glide.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.logger.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.network.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.permission.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.poi.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.poicards.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.preferences.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.radio.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.reportcreator.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.servicescomponents.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.share.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.zalrimex.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.sounds.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.uicomponents.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.userprofile.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.utils.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.pelnodex.alert.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.pelnodex.mobi.android.core.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.pelnodex.mobi.android.dvr.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.pelnodex.mobi.android.pelnodex_map.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.pelnodex.mobi.android.yanosikproto.DataBinderMapperImpl());
        return mappers;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read before the switch, so an untagged root of any of the three layouts
            // fails with a RuntimeException rather than a tag-mismatch message.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                // Example: for R.layout.overlay_poi_button the index is 1, and the tag
                // "layout/overlay_poi_button_0" yields a new OverlayPoiButtonBindingImpl. The same
                // view tagged "layout/overlay_undercover_item_0" throws IllegalArgumentException
                // instead, since each case accepts only its own tag.
                case  OVERLAY_POI_BUTTON_LAYOUT_ID: {
                    if ("layout/overlay_poi_button_0".equals(tag)) {
                        return new OverlayPoiButtonBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for overlay_poi_button is invalid. Received: " + tag);
                }
                case  OVERLAY_UNDERCOVER_ITEM_LAYOUT_ID: {
                    if ("layout/overlay_undercover_item_0".equals(tag)) {
                        return new OverlayUndercoverItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for overlay_undercover_item is invalid. Received: " + tag);
                }
                // The view_overlay_traffic_inform layout is bound by TrafficInfoReportBindingImpl,
                // whose name does not follow the layout name.
                case  VIEW_OVERLAY_TRAFFIC_INFORM_LAYOUT_ID: {
                    if ("layout/view_overlay_traffic_inform_0".equals(tag)) {
                        return new TrafficInfoReportBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_overlay_traffic_inform is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for ids absent from layoutIds, because every registered index either
        // returns a binding or throws inside its case.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only views[0] is checked, and no case creates a binding from several views, so this
            // overload returns null even for the three registered layouts once the tag check
            // passes.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Returns the resource id for one of the three "_0" tags below, and 0 for null or any
        // other tag; for example, "layout/overlay_poi_button_1" gives 0.
        Integer tmpVal = LayoutTagLookup.tagToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Yields the name for ids 0 to 18 and null outside that range, since SparseArray.get
        // defaults to null.
        String tmpVal = FieldNameLookup.idToFieldName.get(localId);
        return tmpVal;
    }

    public static class LayoutTagLookup {

        public static final HashMap<String, Integer> tagToLayoutId;

        static {

            tagToLayoutId = new HashMap<String, Integer>(3);

            tagToLayoutId.put("layout/overlay_poi_button_0", R.layout.overlay_poi_button);
            tagToLayoutId.put("layout/overlay_undercover_item_0", R.layout.overlay_undercover_item);
            tagToLayoutId.put("layout/view_overlay_traffic_inform_0", R.layout.view_overlay_traffic_inform);
        }

        private LayoutTagLookup() {}
    }

    public static class FieldNameLookup {

        public static final SparseArray<String> idToFieldName;

        static {
            idToFieldName = new SparseArray<String>(19);
            // After "_all" at 0, the ids follow the alphabetical order of the names, from
            // "connectionState" at 1 to "trafficString" at 18, and the initial capacity of 19
            // equals the entry count.
            idToFieldName.put(0, "_all");
            idToFieldName.put(1, "connectionState");
            idToFieldName.put(2, "deviceInformation");
            idToFieldName.put(3, "guideLane");
            idToFieldName.put(4, "iconUrl");
            idToFieldName.put(5, "inform");
            idToFieldName.put(6, "isLaneAssistant");
            idToFieldName.put(7, "isNavi");
            idToFieldName.put(8, "item");
            idToFieldName.put(9, "listener");
            idToFieldName.put(10, "model");
            idToFieldName.put(11, "modelColor");
            idToFieldName.put(12, "peripherial");
            idToFieldName.put(13, "poi");
            idToFieldName.put(14, "poiType");
            idToFieldName.put(15, "potiListener");
            idToFieldName.put(16, "tiModel");
            idToFieldName.put(17, "title");
            idToFieldName.put(18, "trafficString");
        }

        private FieldNameLookup() {}
    }
}
