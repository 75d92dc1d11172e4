/*
 * Serves as a data binding mapper for a module that declares no bound layouts of its own. Its
 * layout table is empty, so both getDataBinder overloads fall through to null. Its real job is
 * collectDependencies, which names nine other modules' mappers for the data binding library to
 * consult as well. getLayoutId and convertBrIdToString read the two nested lookup tables, and of
 * those tables only variable id 0 is given a name here.
 */
package pl.lorletix.libraries.userprofile;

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
     * Holds no entries, so get returns its default of 0 for every layout id.
     */
    private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Builds a fresh list on each call; the capacity of 9 equals the number of mappers added.
        ArrayList<DataBinderMapper> result = new ArrayList(9);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.actions.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.events.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.logger.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.network.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.preferences.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.servicescomponents.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.utils.DataBinderMapperImpl());
        result.add(new pl.lorletix.pelnodex.mobi.android.yanosikproto.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        // With the empty table this test is false for any id, e.g. layoutId 42 gives 0, so the tag
        // check is skipped and null is returned.
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }

        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The null and length checks come first so views[0] is read only when the array has an
        // element.
        if (views != null && views.length != 0 && LAYOUT_IDS.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        } else {
            return null;
        }
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and a tag missing from the map both yield 0.
        if (tag == null) {
            return 0;
        } else {
            Integer tmpVal = LayoutTags.tagToLayoutId.get(tag);
            return tmpVal == null ? 0 : tmpVal;
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        // SparseArray.get returns null for ids without an entry; this file puts only id 0.
        return VariableNames.idToVariableName.get(id);
    }

    public static class LayoutTags {
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap(0);

        private LayoutTags() {
        }
    }

    public static class VariableNames {
        public static final SparseArray<String> idToVariableName = new SparseArray(1);

        private VariableNames() {
        }

        static {
            idToVariableName.put(0, "_all");
        }
    }
}
