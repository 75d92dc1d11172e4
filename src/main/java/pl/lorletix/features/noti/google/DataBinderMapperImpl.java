/*
 * Declares no layouts of its own, so every lookup here misses: getDataBinder returns null for
 * every layout id, getLayoutId returns 0 for every tag, and convertBrIdToString knows only id 0.
 * What it contributes is collectDependencies, which hands the caller two other mappers to consult.
 */
package pl.lorletix.features.noti.google;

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
     * Empty, so SparseIntArray.get returns its default 0 for any key, and the localizedLayoutId >
     * 0 branches below are never entered.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new list is built on each call, and capacity 2 fits the two entries added.
        ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(2);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.actions.DataBinderMapperImpl());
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
        // The map is empty, so every non-null tag also ends at 0, just like a null tag.
        Integer tmpVal = LayoutTagLookup.tagToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for absent keys, so only id 0 yields a name ("_all"); any
        // other id, e.g. 5, yields null.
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
            idToFieldName = new SparseArray<String>(1);
            idToFieldName.put(0, "_all");
        }

        private FieldNameLookup() {}
    }
}
