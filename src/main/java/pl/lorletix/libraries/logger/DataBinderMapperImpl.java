/*
 * Registers this module's data binding lookups with androidx data binding and depends only on the
 * base adapters mapper. Its tables hold no layouts or tags and name only binding id 0, so both
 * getDataBinder overloads and getLayoutId give null or 0 for every input.
 */
package pl.lorletix.libraries.logger;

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
     * Layout id to local index table. No entries are added, so lookups fall back to 0.
     */
    private static final SparseIntArray tagLayoutIds = new SparseIntArray(
        0
    );

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Sized for the single base adapters mapper added below.
        List<DataBinderMapper> result = new ArrayList(
            1
        );
        result.add(
            new androidx.databinding.library.baseAdapters.DataBinderMapperImpl()
        );
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns "_all" for id 0 and null for any other id.
        return LocalIdNames.idNames.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = tagLayoutIds.get(layoutId);
        // Always false with the empty table, so the tag check never runs.
        if (
            localizedLayoutId > 0
        ) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException(
                    "view must have a tag"
                );
            }
            return null;
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Guards views[0] below against a null or empty array.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = tagLayoutIds.get(layoutId);
        if (
            localizedLayoutId > 0
        ) {
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(
                    "view must have a tag"
                );
            }
            return null;
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Null when the tag is absent, which maps to 0 rather than unboxing null.
        Integer tmpVal = TagIds.tagToId.get(tag);
        return tmpVal != null
            ? tmpVal.intValue()
            : 0;
    }

    public static class LocalIdNames {
        /**
         * Capacity 1 holds the one entry put in the static block.
         */
        public static final SparseArray<String> idNames = new SparseArray(
            1
        );

        static {
            idNames.put(
                0, "_all"
            );
        }

        private LocalIdNames() {
        }
    }

    public static class TagIds {
        public static final HashMap<String, Integer> tagToId = new HashMap(
            0
        );

        private TagIds() {
        }
    }
}
