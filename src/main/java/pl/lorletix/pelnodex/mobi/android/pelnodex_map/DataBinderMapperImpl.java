/*
 * Acts as this module's data-binding mapper, whose own tables hold no layouts, so both
 * getDataBinder overloads end by returning null. The overloads consult layoutIds and require a
 * view tag only when it maps the id to a positive value. getLayoutId reads TagMap, and
 * convertBrIdToString reads LayoutNames. collectDependencies lists the mappers of the base
 * adapters, the Mapbox SDK and the other packages named there, so that each is consulted alongside
 * this one.
 */
package pl.lorletix.pelnodex.mobi.android.pelnodex_map;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A missing key reads as 0 from SparseIntArray, so an unmapped layout id skips the tag
        // check and the method returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Guards views[0] below; a null or empty array yields null instead of an exception.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            if (tag == null) {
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
        // A tag missing from the map gives null, which the ternary converts to 0 rather than
        // unboxing it.
        Integer tmpVal = TagMap.tags.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // For example, id 0 gives "_all", and any id not put into names gives null.
        String tmpVal = LayoutNames.names.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 15 matches the fifteen mappers added below, so the list never has to
        // grow. The list keeps the order in which they are added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(15);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.mapbox.mapboxsdk.DataBinderMapperImpl());
        result.add(new pl.lorletix.features.adsbanners.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.actions.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.analitycs.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.events.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.glide.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.logger.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.network.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.poi.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.preferences.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.uicomponents.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.userprofile.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.utils.DataBinderMapperImpl());
        result.add(new pl.lorletix.pelnodex.mobi.android.yanosikproto.DataBinderMapperImpl());
        return result;
    }

    public static class LayoutNames {
        private LayoutNames() {
        }

        public static final SparseArray<String> names = new SparseArray<String>(1);

        static {
            // Id 0 is the only entry, named "_all".
            names.put(0, "_all");
        }
    }

    public static class TagMap {
        private TagMap() {
        }

        public static final HashMap<String, Integer> tags = new HashMap<String, Integer>(0);
    }
}
