/*
 * Serves as the data binding mapper for a module whose lookup tables contain no layouts, so both
 * getDataBinder overloads return null and getLayoutId returns 0 for every tag. collectDependencies
 * hands back one mapper per dependency module, which is how bindings for those modules' layouts
 * are found. The only binding id this mapper can turn into a name is 0.
 */
package pl.lorletix.features.workshopappointment;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Empty, so get returns the default 0 for every layout id; the missing-tag errors below can
     * only fire for ids that were added here with a positive value.
     */
    private static final android.util.SparseIntArray layoutIdsWithTags = new android.util.SparseIntArray(0);

    // Binding for a single view; this module has no bound layouts.
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A tagged layout needs its root view's tag to pick the matching binding, so a missing tag
        // is treated as an error.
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
        // The map is empty, so a non-null tag also resolves to 0, the same value used for a null
        // tag.
        Integer tmpId= TagToIdLookup.tagToId.get(tag);
        return tmpId == null ? 0 : tmpId;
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
        // Capacity 13 matches the thirteen mappers added below, and a new instance of each is
        // created on every call, so callers should not expect shared objects.
        java.util.ArrayList<DataBinderMapper> result = new java.util.ArrayList<DataBinderMapper>(13);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.actions.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.analitycs.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.events.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.logger.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.network.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.permission.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.preferences.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.share.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.uicomponents.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.userprofile.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.utils.DataBinderMapperImpl());
        result.add(new pl.lorletix.pelnodex.mobi.android.yanosikproto.DataBinderMapperImpl());
        return result;
    }

    public static class TagToIdLookup {
        public final static java.util.HashMap<String, Integer> tagToId = new java.util.HashMap<String, Integer>(0);

        private TagToIdLookup() {
        }
    }

    public static class IdToNameLookup {
        /**
         * Capacity 1 holds the single entry that the static block adds.
         */
        public final static android.util.SparseArray<String> idToName = new android.util.SparseArray<String>(1);

        static {
            // Id 0 is bound to "_all", the name for the catch-all binding id.
            idToName.put(0, "_all");
        }

        private IdToNameLookup() {
        }
    }
}
