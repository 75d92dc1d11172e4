/*
 * Data binding mapper for this module that binds no layouts of its own. It lists the mappers of
 * nine dependency libraries, answers both binder lookups with null, maps only BR id 0 to "_all",
 * and resolves no layout tags. With the tag-requirement table empty, every lookup in it returns 0,
 * so neither getDataBinder method reaches its throw.
 */
package pl.lorletix.libraries.uicomponents;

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
     * A SparseIntArray returns 0 for absent keys, so a layout counts as needing a tag only when a
     * positive value is stored for its id.
     */
    private static final SparseIntArray layoutTagRequirements = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 9 matches the nine mappers added below, one per dependency library plus
        // the framework's base adapters.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.actions.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.analitycs.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.events.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.glide.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.logger.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.permission.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.preferences.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.utils.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for ids not stored; only id 0 has a name.
        return LocalIdNames.localIdNames.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // This throws only when the layout needs a tag and the view has none; otherwise null means
        // this mapper has no binding for the layout.
        if(layoutTagRequirements.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // Returns null for a null or empty array, a layout that needs no tag, or a tagged first
        // view; only view[0] is checked.
        if(view == null || view.length == 0 || layoutTagRequirements.get(layoutId) <= 0 || view[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same result as an unknown tag, so callers cannot tell the two
        // apart.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = TagLookup.tagIds.get(tag);
        // The Integer is unboxed only when found, and a missing tag maps to 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    public static class LocalIdNames {
        public static final SparseArray<String> localIdNames = new SparseArray<String>(1);
        static {
            localIdNames.put(0, "_all");
        }
        private LocalIdNames() {}
    }

    public static class TagLookup {
        /**
         * The map starts empty, so getLayoutId returns 0 for every non-null tag.
         */
        public static final HashMap<String, Integer> tagIds = new HashMap<String, Integer>(0);
        private TagLookup() {}
    }
}
