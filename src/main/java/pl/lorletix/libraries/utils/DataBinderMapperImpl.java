/*
 * Supplies the data binding mapper for a module with no bound layouts, so getDataBinder returns
 * null in both overloads because the layout table is empty. collectDependencies points the library
 * at two further mappers, the base adapters one and the logger one, and the nested tables back
 * getLayoutId and convertBrIdToString.
 */
package pl.lorletix.libraries.utils;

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
     * Empty, so a lookup of any layout id yields 0 and the tag checks below are never reached.
     */
    private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Makes a new list per call holding exactly the two mappers this module depends on.
        ArrayList<DataBinderMapper> result = new ArrayList(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.logger.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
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
        // Short-circuit order keeps views[0] from being read on a null or empty array.
        if (views != null && views.length != 0 && LAYOUT_IDS.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        } else {
            return null;
        }
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        } else {
            Integer tmpVal = LayoutTags.tagToLayoutId.get(tag);
            // Unknown tags give 0, the same result as a null tag.
            return tmpVal == null ? 0 : tmpVal;
        }
    }

    @Override
    public String convertBrIdToString(int id) {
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
            // Id 0 is the only id this table is given, named "_all".
            idToVariableName.put(0, "_all");
        }
    }
}
