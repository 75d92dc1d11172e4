/*
 * Registers no layouts of its own, so it never creates a binding: both getDataBinder overloads
 * return null, getLayoutId returns 0 and convertBrIdToString names only id 0. What it contributes
 * is collectDependencies, a list of thirteen other mappers for the caller to consult.
 */
package pl.lorletix.features.profile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * DataBinderMapper implementation
 */
public class DataBinderMapperImpl extends DataBinderMapper {


    /**
     * With no entries, get yields the default 0 for every key, so the tag checks guarded by
     * localizedLayoutId > 0 are never reached.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 13 matches the entries added, and a new list is built on each call.
        ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(13);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.features.avatar.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.actions.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.events.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.logger.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.login.common.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.network.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.preferences.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.servicescomponents.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.uicomponents.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.userprofile.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.utils.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.pelnodex.mobi.android.yanosikproto.DataBinderMapperImpl());
        return mappers;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null at once, and every other input also ends at null here
        // because layoutIds is empty.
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

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The tag map is empty, so a tag such as "layout/anything_0" gives 0, the same as a null
        // tag.
        Integer tmpVal = LayoutTagLookup.tagToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Id 0 gives "_all"; any other id, such as 1, gives null because SparseArray.get defaults
        // to null.
        String tmpVal = FieldNameLookup.idToFieldName.get(localId);
        return tmpVal;
    }

    public static class LayoutTagLookup {

        public static final HashMap<String, Integer> tagToLayoutId;

        static {

            tagToLayoutId = new HashMap<String, Integer>(0);
        }

        private LayoutTagLookup() {}
    }

    public static class FieldNameLookup {

        public static final SparseArray<String> idToFieldName;

        static {
            // The single entry keeps id 0 resolvable as "_all" even though no layout is
            // registered.
            idToFieldName = new SparseArray<String>(1);
            idToFieldName.put(0, "_all");
        }

        private FieldNameLookup() {}
    }
}
