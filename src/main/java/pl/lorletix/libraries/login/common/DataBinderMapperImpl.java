/*
 * Hooks the login module into androidx data binding by listing eight dependency mappers, from the
 * base adapters to the user profile and preferences modules, so their bindings can be looked up
 * alongside these. The module's own layout and tag tables are empty and only binding id 0 has a
 * name, so its lookups return null or 0.
 */
package pl.lorletix.libraries.login.common;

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
     * Never filled, so get() yields 0 for every layout id and no binding is created.
     */
    private static final SparseIntArray tagLayoutIds = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 8 equals the number of mappers added.
        List<DataBinderMapper> result = new ArrayList(8);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.actions.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.events.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.logger.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.network.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.preferences.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.userprofile.DataBinderMapperImpl());
        result.add(new pl.lorletix.pelnodex.mobi.android.yanosikproto.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Unknown ids give null; only 0 maps to "_all".
        return (String)LocalIdNames.idNames.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = tagLayoutIds.get(layoutId);
        // The empty table makes this false for every id, so the method returns null.
        if(localizedLayoutId > 0) {
            Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Checked first so views[0] is never read from a null or empty array.
        if(views != null && views.length != 0) {
            int localizedLayoutId = tagLayoutIds.get(layoutId);
            if(localizedLayoutId > 0) {
                Object tag = views[0].getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else {
                    return null;
                }
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 without touching the map. Any other tag also misses the empty map
        // and gives 0.
        if(tag == null) {
            return 0;
        } else {
            Integer tmpVal = (Integer)TagIds.tagToId.get(tag);
            return tmpVal != null?tmpVal.intValue():0;
        }
    }

    public static class LocalIdNames {
        public static final SparseArray<String> idNames = new SparseArray(1);

        static {
            idNames.put(0, "_all");
        }

        private LocalIdNames() {
        }
    }

    public static class TagIds {
        /**
         * Tag to layout id map, created empty and never filled.
         */
        public static final HashMap<String, Integer> tagToId = new HashMap(0);

        private TagIds() {
        }
    }
}
