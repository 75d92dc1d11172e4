/*
 * Serves as the data binding mapper for a module whose lookup tables contain no layouts, so both
 * getDataBinder overloads return null and getLayoutId returns 0 for every tag. Binding for layouts
 * of the modules it depends on goes through the mappers returned by collectDependencies, and the
 * only binding id it can name is 0.
 */
package pl.lorletix.features.whatsnew;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Empty, so get returns the default 0 for any layout id and the tag checks below never throw.
     */
    private static final android.util.SparseIntArray layoutIdsWithTags = new android.util.SparseIntArray(0);

    // Binding for a single view; this module has no bound layouts.
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutIdsWithTags.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new java.lang.RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    // Binding for several root views; this module has no bound layouts.
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        // Checked first so that view[0] below is never read from a null or empty array.
        if (view == null || view.length == 0) {
            return null;
        }
        if (layoutIdsWithTags.get(layoutId) > 0) {
            if (view[0].getTag() == null) {
                throw new java.lang.RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    // Layout id for a view tag, 0 if unknown.
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The map is empty, so every non-null tag also ends up as 0.
        Integer tmpVal = TagToIdLookup.tagToId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    // Name of a binding resource id.
    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is registered, as "_all"; any other id gives null.
        String tmpVal = IdToNameLookup.idToName.get(localId);
        return tmpVal;
    }

    // Mappers of the modules this one depends on.
    @Override
    public java.util.List<DataBinderMapper> collectDependencies() {
        // Capacity 5 matches the five mappers added, and a fresh instance of each is made on every
        // call.
        java.util.ArrayList<DataBinderMapper> result = new java.util.ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.actions.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.permission.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.uicomponents.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.utils.DataBinderMapperImpl());
        return result;
    }

    public static class IdToNameLookup {
        /**
         * Id 0 is bound to "_all", the name for the catch-all binding id.
         */
        public final static android.util.SparseArray<String> idToName = new android.util.SparseArray<String>(1);
        static {
            idToName.put(0, "_all");
        }

        private IdToNameLookup() {
        }
    }

    public static class TagToIdLookup {
        public final static java.util.HashMap<String, Integer> tagToId = new java.util.HashMap<String, Integer>(0);

        private TagToIdLookup() {
        }
    }
}
