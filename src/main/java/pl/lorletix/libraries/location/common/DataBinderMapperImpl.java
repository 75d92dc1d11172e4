/*
 * Connects this module to androidx data binding. The framework calls it to turn a layout id or tag
 * into a binding and to name binding ids, and collectDependencies lists the mappers of the modules
 * this one builds on. Its own tables hold no layouts and only the default id name, so every layout
 * lookup here ends in null or 0.
 */
package pl.lorletix.libraries.location.common;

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
     * Maps layout ids to local indexes. Nothing is ever put in it, so get() returns the default 0
     * for any key.
     */
    private static final SparseIntArray tagLayoutIds = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 11 matches the eleven mappers added below, and each call builds a new list.
        List<DataBinderMapper> result = new ArrayList<>(11);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.actions.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.analitycs.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.events.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.logger.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.network.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.preferences.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.servicescomponents.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.sounds.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.utils.DataBinderMapperImpl());
        result.add(new pl.lorletix.pelnodex.mobi.android.yanosikproto.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 has a name; SparseArray.get returns null for every other id.
        return (String)LocalIdNames.idNames.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A missing key gives 0, which skips the tag check and returns null.
        int localizedLayoutId = tagLayoutIds.get(layoutId);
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
        // A null or empty array returns null before views[0] is read, which would otherwise throw.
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
        if(tag == null) {
            return 0;
        } else {
            Integer tmpVal = (Integer)TagIds.tagToId.get(tag);
            // A tag not in the empty map yields 0, the same result as a null tag.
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
        public static final HashMap<String, Integer> tagToId = new HashMap(0);

        private TagIds() {
        }
    }
}
