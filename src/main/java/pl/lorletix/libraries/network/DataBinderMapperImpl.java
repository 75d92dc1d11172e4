/*
 * Plugs the network module into androidx data binding by naming its seven dependency mappers,
 * including the base adapters and the actions, logger, preferences and utils modules. No layouts
 * or tags are registered and only binding id 0 is named, so getDataBinder returns null and
 * getLayoutId returns 0 for all inputs. A view without a tag would fail only if a layout entry
 * existed.
 */
package pl.lorletix.libraries.network;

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
     * Empty, so every layout id reads back as 0.
     */
    private static final SparseIntArray tagLayoutIds = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Initial capacity 7 gives one slot per mapper added below, and the list is rebuilt on
        // every call.
        List<DataBinderMapper> result = new ArrayList(7);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.actions.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.logger.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.preferences.DataBinderMapperImpl());
        result.add(new pl.lorletix.libraries.utils.DataBinderMapperImpl());
        result.add(new pl.lorletix.pelnodex.mobi.android.obdlibrary.DataBinderMapperImpl());
        result.add(new pl.lorletix.pelnodex.mobi.android.yanosikproto.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Id 0 gives "_all", anything else null.
        return (String)LocalIdNames.idNames.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = tagLayoutIds.get(layoutId);
        // Only a positive index would reach the tag check, and the empty table never produces one.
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
        // Guards against a null or empty array before views[0] is read.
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
            // A missing tag yields 0 instead of unboxing null.
            return tmpVal != null?tmpVal.intValue():0;
        }
    }

    public static class LocalIdNames {
        /**
         * Sized for the one name put in the static block.
         */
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
