/*
 * Handles data-binding lookups for the QR-scan module, which has no bound layouts of its own. Tag
 * checks therefore never fire, and both getDataBinder overloads return null. getLayoutId consults
 * the empty TagIdMap and returns 0. convertBrIdToString reads LayoutNameMap, which holds only 0
 * mapped to "_all". collectDependencies returns new instances of seven other modules' mappers on
 * every call.
 */
package pl.lorletix.features.qrscan;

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
     * Holds the layout ids whose root view must carry a tag. It is created empty, so every lookup
     * returns 0.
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
        // The capacity of 7 equals the number of mappers added below.
        ArrayList<DataBinderMapper> mappers = new ArrayList<>(7);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.features.addcar.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.actions.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.analitycs.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.logger.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.preferences.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.uicomponents.DataBinderMapperImpl());
        return mappers;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String convertBrIdToString(int localizedId) {
        // Looks the id up in LayoutNameMap: 0 gives "_all", and every other id gives null.
        return LayoutNameMap.layoutNames.get(localizedId);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The && short-circuits, so getTag runs only for a listed layout, which never happens with
        // this empty table.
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
        // Null or empty input returns null before view[0] is touched.
        if ((view == null) || (view.length == 0)) {
            return null;
        }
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
        // An unmatched tag becomes 0 rather than unboxing null. With the map empty, this is the
        // result for every tag.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Filled once in the static block with a single entry; the private constructor blocks
     * instantiation.
     */
    public static class LayoutNameMap {

        public static final SparseArray<String> layoutNames;

        static {
            layoutNames = new SparseArray<>(1);
            layoutNames.put(0, "_all");
        }

        private LayoutNameMap() {
        }
    }

    /**
     * Never filled after creation, so getLayoutId returns 0 for any tag.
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
