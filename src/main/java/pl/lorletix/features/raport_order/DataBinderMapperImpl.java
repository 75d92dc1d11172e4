/*
 * Handles data-binding lookups for the report-order module. It declares no bound layouts, so both
 * getDataBinder overloads return null and getLayoutId returns 0 for every tag. Unlike the smaller
 * modules, LayoutNameMap holds eighteen binding-variable names, so convertBrIdToString can resolve
 * ids 0 to 17. collectDependencies builds new instances of thirty-three mappers from other modules
 * on every call.
 */
package pl.lorletix.features.raport_order;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A {@link androidx.databinding.DataBinderMapper} for this namespace.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Holds the layout ids that require a tagged root view. It is empty, so every get returns the
     * default 0.
     */
    private static final SparseIntArray tagRequiredLayouts;

    static {
        tagRequiredLayouts = new SparseIntArray(0);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 33 matches the 33 mappers added below, so the list never grows.
        ArrayList<DataBinderMapper> mappers = new ArrayList<>(33);
        mappers.add(new android.mobi.pelnodex.lorletix.pl.speechrecognition.DataBinderMapperImpl());
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.feature.talralio.DataBinderMapperImpl());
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

    /**
     * {@inheritDoc}
     */
    @Override
    public String convertBrIdToString(int localizedId) {
        // Reads LayoutNameMap directly: for example, 10 gives "model" and 17 gives
        // "trafficString", while 18 or a negative id gives null.
        return LayoutNameMap.layoutNames.get(localizedId);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The short-circuit means getTag is called only for a listed layout, which never happens
        // while the table is empty.
        if ((tagRequiredLayouts.get(layoutId) > 0) && (view.getTag() == null)) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // Returns null for a null or empty array before view[0] would be read.
        if ((view == null) || (view.length == 0)) {
            return null;
        }
        // Only the first view in the array is checked for a tag.
        if ((tagRequiredLayouts.get(layoutId) > 0) && (view[0].getTag() == null)) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = TagIdMap.tagIds.get(tag);
        // A missing key gives null, which is returned as 0 instead of unboxing. Because the map is
        // empty, that holds for any tag.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Maps binding-variable ids to their names. The mapping is filled once in the static block,
     * and the private constructor prevents instances.
     */
    public static class LayoutNameMap {

        public static final SparseArray<String> layoutNames;

        static {
            // The capacity of 18 equals the entries added below.
            layoutNames = new SparseArray<>(18);
            // The ids are dense from 0 to 17. After "_all", the names follow in alphabetical
            // order.
            layoutNames.put(0, "_all");
            layoutNames.put(1, "connectionState");
            layoutNames.put(2, "deviceInformation");
            layoutNames.put(3, "guideLane");
            layoutNames.put(4, "iconUrl");
            layoutNames.put(5, "inform");
            layoutNames.put(6, "isLaneAssistant");
            layoutNames.put(7, "isNavi");
            layoutNames.put(8, "item");
            layoutNames.put(9, "listener");
            layoutNames.put(10, "model");
            layoutNames.put(11, "modelColor");
            layoutNames.put(12, "peripherial");
            layoutNames.put(13, "poi");
            layoutNames.put(14, "potiListener");
            layoutNames.put(15, "tiModel");
            layoutNames.put(16, "title");
            layoutNames.put(17, "trafficString");
        }

        private LayoutNameMap() {
        }
    }

    /**
     * Created empty and never filled, so every getLayoutId call ends in 0.
     */
    public static class TagIdMap {

        public static final HashMap<String, Integer> tagIds;

        static {
            tagIds = new HashMap<>(0);
        }

        private TagIdMap() {
        }
    }
}
