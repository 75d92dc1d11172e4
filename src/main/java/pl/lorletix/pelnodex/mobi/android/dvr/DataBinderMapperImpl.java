/*
 * Answers data binding lookups for this module and names the library mappers whose lookups are
 * merged in. Its own layout tables are empty. SparseIntArray.get therefore returns 0 for every
 * layout id, both getDataBinder overloads skip the tag check and return null, and getLayoutId
 * returns 0 for every tag.
 */
package pl.lorletix.pelnodex.mobi.android.dvr;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class  DataBinderMapperImpl extends DataBinderMapper {
  
    private static final int LAYOUT = 0;

    /**
     * Built with an initial capacity of LAYOUT (0), and no entries are ever put in it.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(LAYOUT);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
  int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
  // An empty or null array returns null before views[0] would be read.
  if(views == null || views.length == 0) {
    return null;
  }
  int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
  // A tag with no entry, like a null tag, maps to layout id 0.
  Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
  return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is known, as "_all"; SparseArray.get returns null for any other id.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
  // These five mappers from the libraries and the base adapters are consulted for the layouts and
  // ids this mapper cannot answer.
  ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
  result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
  result.add(new pl.lorletix.libraries.events.DataBinderMapperImpl());
  result.add(new pl.lorletix.libraries.logger.DataBinderMapperImpl());
  result.add(new pl.lorletix.libraries.network.DataBinderMapperImpl());
  result.add(new pl.lorletix.pelnodex.mobi.android.yanosikproto.DataBinderMapperImpl());
  return result;
    }

    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }

        private InnerBrLookup() {}
    }

    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);

        private InnerLayoutIdLookup() {}
    }
}
