/*
 * Plugs this module into Android data binding: collectDependencies names the mappers that hold the
 * real bindings, and this class answers only for itself. INTERNAL_LAYOUT_ID_LOOKUP has no entries,
 * so neither getDataBinder overload can produce a binding, and the name map behind getLayoutId
 * starts empty. convertBrIdToString reads the fixed twenty-entry table in InnerBrLookup. Each
 * nested lookup class runs its initializer on the first read of its sKeys field.
 */
package pl.lorletix.features.dashboard_ralrarix;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Each call allocates a fresh list and fresh mapper instances, 34 entries that fill the
     * initial capacity exactly. The list includes features.dashboard_analytics and, unlike the
     * dashboard_radio list, no libraries.radio mapper.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(34);
        result.add(new android.mobi.pelnodex.lorletix.pl.speechrecognition.DataBinderMapperImpl());
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new pl.lorletix.features.dashboard_analytics.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.achievement.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.actions.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.analitycs.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.analyticsproto.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.carhistory.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.connect.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.deeplink.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.events.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.firebaseanalytics.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.geocode.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.glide.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.logger.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.network.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.permission.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.poi.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.poicards.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.preferences.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.reportcreator.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.servicescomponents.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.share.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.zalrimex.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.sounds.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.uicomponents.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.userprofile.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.utils.DataBinderMapperImpl());
        result.add(new pl.lorletix.pelnodex.alert.DataBinderMapperImpl());
        result.add(new pl.lorletix.pelnodex.mobi.android.core.DataBinderMapperImpl());
        result.add(new pl.lorletix.pelnodex.mobi.android.dashboard.DataBinderMapperImpl());
        result.add(new pl.lorletix.pelnodex.mobi.android.dvr.DataBinderMapperImpl());
        result.add(new pl.lorletix.pelnodex.mobi.android.pelnodex_map.DataBinderMapperImpl());
        result.add(new pl.lorletix.pelnodex.mobi.android.yanosikproto.DataBinderMapperImpl());
        return result;
    }

    /**
     * INTERNAL_LAYOUT_ID_LOOKUP.get returns 0 for any id it lacks, and it lacks every id. The tag
     * check therefore never runs and the method ends with null, the signal that this mapper has no
     * binding for layoutId.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Guarding first keeps views[0] from failing on a null or empty array; both cases simply
        // return null.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // When a layout has several roots, only the first root view's tag would matter.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * A null tag gives 0 without touching the map. Otherwise the result is the mapped id, or 0
     * when the name is absent: a tag not in the map leaves tmpVal null and returns 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Id-to-name lookup for binding variables: for example, 5 returns "historyEvent" and 19
     * returns "trafficString", while an id outside 0 to 19 returns null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    public static class InnerBrLookup {
        /**
         * Sized for the twenty ids put by the static block, so filling it needs no resize.
         */
        public static final SparseArray<String> sKeys = new SparseArray<>(20);

        static {
            // Id 0, named "_all", is the data binding id for a change affecting all properties.
            sKeys.put(0, "_all");
            sKeys.put(1, "connectionState");
            sKeys.put(2, "coupon");
            sKeys.put(3, "deviceInformation");
            sKeys.put(4, "guideLane");
            sKeys.put(5, "historyEvent");
            sKeys.put(6, "iconUrl");
            sKeys.put(7, "inform");
            sKeys.put(8, "isLaneAssistant");
            sKeys.put(9, "isNavi");
            sKeys.put(10, "item");
            sKeys.put(11, "listener");
            sKeys.put(12, "model");
            sKeys.put(13, "modelColor");
            sKeys.put(14, "peripherial");
            sKeys.put(15, "poi");
            sKeys.put(16, "potiListener");
            sKeys.put(17, "tiModel");
            sKeys.put(18, "title");
            sKeys.put(19, "trafficString");
        }

        private InnerBrLookup() {}
    }

    public static class InnerLayoutIdLookup {
        /**
         * Map from layout tag to layout id used by getLayoutId; it is created with capacity 0 and
         * given no entries here.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<>(0);

        private InnerLayoutIdLookup() {}
    }

    /**
     * Declared after the nested classes, but as a static field of the outer class it is set during
     * class initialization, before any instance method can read it. It is empty, so lookups return
     * 0.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);
}
