/*
 * Handles data-binding lookups for the quiz module, which has no bound layouts. Its tag table is
 * empty, so both getDataBinder overloads return null without ever requiring a tag, and getLayoutId
 * returns 0 for every tag. convertBrIdToString answers from LayoutNameMap, which contains only 0
 * mapped to "_all". collectDependencies supplies new mapper instances for twelve other modules
 * each time it is called.
 */
package pl.lorletix.features.quiz;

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
     * Holds the layout ids whose root view must be tagged. It is always empty here, so get returns
     * 0 for every id.
     */
    private static final SparseIntArray tagRequiredLayouts;

    static {
        tagRequiredLayouts = new SparseIntArray(0);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 12 equals the count of mappers added below.
        ArrayList<DataBinderMapper> mappers = new ArrayList<>(12);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.actions.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.analitycs.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.analyticsproto.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.events.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.glide.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.network.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.permission.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.share.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.uicomponents.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.utils.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.pelnodex.mobi.android.yanosikproto.DataBinderMapperImpl());
        return mappers;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String convertBrIdToString(int localizedId) {
        // For example, 0 returns "_all" and 1 returns null, since LayoutNameMap holds a single
        // entry.
        return LayoutNameMap.layoutNames.get(localizedId);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The tag is read only when the layout is listed; because nothing is listed, this never
        // throws and null is returned.
        if ((tagRequiredLayouts.get(layoutId) > 0) && (view.getTag() == null)) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // Guards the array access below: a null or zero-length array returns null at once.
        if ((view == null) || (view.length == 0)) {
            return null;
        }
        // Only the first view's tag is checked, and only for a listed layout.
        if ((tagRequiredLayouts.get(layoutId) > 0) && (view[0].getTag() == null)) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = TagIdMap.tagIds.get(tag);
        // A missing key gives null, which is turned into 0 instead of being unboxed.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Built once in the static block; the private constructor stops instantiation.
     */
    public static class LayoutNameMap {

        public static final SparseArray<String> layoutNames;

        static {
            layoutNames = new SparseArray<>(1);
            layoutNames.put(0, "_all");
        }

        private LayoutNameMap() {
        }
    }

    /**
     * Left empty after the static block, so getLayoutId never finds a tag.
     */
    public static class TagIdMap {

        public static final HashMap<String, Integer> tagIds;

        static {
            tagIds = new HashMap<>(0);
        }

        private TagIdMap() {
        }
    }
}
