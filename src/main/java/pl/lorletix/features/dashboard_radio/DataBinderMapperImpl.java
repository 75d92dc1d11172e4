/*
 * Answers the Android data binding framework's lookups for this module and hands the actual
 * binding work to the mappers returned by collectDependencies. Its layout table holds no entries,
 * so getDataBinder returns null, and the name map used by getLayoutId starts empty. Only
 * convertBrIdToString returns real data, from the fixed table in NameLookup. Each nested lookup
 * class is initialized on the first read of one of its fields.
 */
package pl.lorletix.features.dashboard_radio;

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
     * Maps a layout resource id to a local layout index; nothing puts entries into it, so get
     * returns its default of 0 for every key.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(0);

    /**
     * Builds a new list on each call, with one new instance per dependent mapper. There are 34
     * entries, matching the initial capacity. This list includes the libraries.radio mapper but,
     * unlike the other two lists in this document, has no features.dashboard_analytics mapper.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(34);
        result.add(new android.mobi.pelnodex.lorletix.pl.speechrecognition.DataBinderMapperImpl());
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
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
        result.add(new pl.lorletix.libraries.radio.DataBinderMapperImpl());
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
     * A positive local index would require a tagged root view, but the empty table yields 0. The
     * check is therefore skipped and null comes back, meaning this mapper has no binding for the
     * layout. On that path view is never dereferenced.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Multi-root counterpart of the overload above: a null or empty array returns null before the
     * lookup, and only the first view's tag would be checked.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Uses 0 for an unknown layout. A null tag short-circuits to 0, and any other tag misses
     * idsByName while that map is empty, so tmpVal is null and the result is 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = IdLookup.idsByName.get(tag);
        // Testing tmpVal for null first keeps a missing key from throwing NullPointerException on
        // unboxing.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Reads NameLookup, where ids 0 to 19 have names: for example, 12 gives "model", while 20 or
     * -1 give null because SparseArray.get returns null for absent keys.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return NameLookup.namesById.get(localId);
    }

    /**
     * Holds the id-to-name table, filled once by its static block; the private constructor keeps
     * it from being instantiated.
     */
    public static class NameLookup {
        /**
         * A capacity of 20 matches the twenty ids put below, so filling the table needs no resize.
         */
        public static final SparseArray<String> namesById = new SparseArray<>(20);

        static {
            // Id 0 is "_all", the data binding id that stands for a change to every property of an
            // observable.
            namesById.put(0, "_all");
            namesById.put(1, "connectionState");
            namesById.put(2, "coupon");
            namesById.put(3, "deviceInformation");
            namesById.put(4, "guideLane");
            namesById.put(5, "historyEvent");
            namesById.put(6, "iconUrl");
            namesById.put(7, "inform");
            namesById.put(8, "isLaneAssistant");
            namesById.put(9, "isNavi");
            namesById.put(10, "item");
            namesById.put(11, "listener");
            namesById.put(12, "model");
            namesById.put(13, "modelColor");
            namesById.put(14, "peripherial");
            namesById.put(15, "poi");
            namesById.put(16, "potiListener");
            namesById.put(17, "tiModel");
            namesById.put(18, "title");
            namesById.put(19, "trafficString");
        }

        private NameLookup() {}
    }

    public static class IdLookup {
        /**
         * Name-to-layout map consulted by getLayoutId; it is created with capacity 0 and given no
         * entries in this file.
         */
        public static final HashMap<String, Integer> idsByName = new HashMap<>(0);

        private IdLookup() {}
    }
}
