/*
 * Turns the single item_quiz_radio layout into its ItemQuizRadioBindingImpl binding. getDataBinder
 * translates the layout resource id through layoutIds into a local index, checks the root view's
 * tag against the expected "layout/item_quiz_radio_0" string, and only then constructs the
 * binding. getLayoutId runs the other way, from that tag back to the resource id, via
 * LayoutTagLookup. convertBrIdToString names binding field ids from FieldNameLookup, and
 * collectDependencies lists twelve further mappers. All lookup tables are static and filled in
 * class initializers, so every instance shares them.
 */
package pl.lorletix.features.orlenquiz;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import app.quiz.ui.ItemQuizRadioBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * DataBinderMapper implementation
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local indexes start at 1 because SparseIntArray.get answers 0 for unknown keys, so 0 means
     * "not registered here" in the > 0 checks.
     */
    private static final int ITEM_QUIZ_RADIO_LAYOUT_ID = 1;
    // Maps layout resource ids to the local indexes used in getDataBinder
    private static final SparseIntArray layoutIds = new SparseIntArray(1);
    static {
        layoutIds.put(R.layout.item_quiz_radio, ITEM_QUIZ_RADIO_LAYOUT_ID);
    }


    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(12);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.actions.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.analitycs.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.events.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.glide.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.logger.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.network.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.share.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.uicomponents.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.userprofile.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.utils.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.pelnodex.mobi.android.yanosikproto.DataBinderMapperImpl());
        return mappers;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // Example: R.layout.item_quiz_radio maps to 1, so a view tagged "layout/item_quiz_radio_0"
        // yields a new ItemQuizRadioBindingImpl, while the tag "layout/item_quiz_radio_1" reaches
        // the IllegalArgumentException; any unregistered id skips straight to return null.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  ITEM_QUIZ_RADIO_LAYOUT_ID: {
                    if ("layout/item_quiz_radio_0".equals(tag)) {
                        return new ItemQuizRadioBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_quiz_radio is invalid. Received: " + tag);
                }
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
        // Only the first view's tag is inspected, and even a registered layout falls through to
        // null, since no case here constructs a binding from several views.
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
        // Tag "layout/item_quiz_radio_0" returns R.layout.item_quiz_radio; null or any other tag
        // gives 0.
        Integer tmpVal = LayoutTagLookup.tagToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns "_all" for 0, "answer" for 1, and null for every other id, because
        // SparseArray.get defaults to null.
        String tmpVal = FieldNameLookup.idToFieldName.get(localId);
        return tmpVal;
    }

    public static class LayoutTagLookup {

        public static final HashMap<String, Integer> tagToLayoutId;

        static {

            tagToLayoutId = new HashMap<String, Integer>(1);

            tagToLayoutId.put("layout/item_quiz_radio_0", R.layout.item_quiz_radio);
        }

        private LayoutTagLookup() {}
    }

    public static class FieldNameLookup {

        public static final SparseArray<String> idToFieldName;

        static {
            idToFieldName = new SparseArray<String>(2);
            idToFieldName.put(0, "_all");
            idToFieldName.put(1, "answer");
        }

        private FieldNameLookup() {}
    }
}
