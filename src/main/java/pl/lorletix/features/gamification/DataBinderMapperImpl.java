/*
 * Data binding mapper for a module that has no binding layouts of its own. Lookups by tag or
 * layout id come back empty. collectDependencies hands the binding framework the mappers of nine
 * other modules, which resolve their own layouts.
 */
package pl.lorletix.features.gamification;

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
   * Maps a layout id to a flag saying the root view must carry a tag. It starts empty, so get()
   * returns the default 0 for every id and the tag checks below never throw.
   */
  private static final SparseIntArray tagRequiredLayouts=new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    final ArrayList<DataBinderMapper> mappers=new ArrayList<DataBinderMapper>(9);
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    mappers.add(new pl.lorletix.libraries.achievement.DataBinderMapperImpl());
    mappers.add(new pl.lorletix.libraries.logger.DataBinderMapperImpl());
    mappers.add(new pl.lorletix.libraries.network.DataBinderMapperImpl());
    mappers.add(new pl.lorletix.libraries.preferences.DataBinderMapperImpl());
    mappers.add(new pl.lorletix.libraries.uicomponents.DataBinderMapperImpl());
    mappers.add(new pl.lorletix.libraries.userprofile.DataBinderMapperImpl());
    mappers.add(new pl.lorletix.libraries.utils.DataBinderMapperImpl());
    mappers.add(new pl.lorletix.pelnodex.mobi.android.yanosikproto.DataBinderMapperImpl());
    return mappers;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The tag check runs before any lookup result is used; with no registered layouts this method
    // returns null, leaving resolution to the dependency mappers.
    int tag_layout = tagRequiredLayouts.get(layoutId);
    if(tag_layout > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty view arrays return null before views[0] is read, which avoids an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int tag_layout = tagRequiredLayouts.get(layoutId);
    if(tag_layout > 0) {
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
    // Unknown tags give 0, which the framework treats as no layout; because the map is empty,
    // every tag gives 0.
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  public static class InnerBrLookup {
    /**
     * Id 0 maps to "_all"; any other id returns null from SparseArray.get.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1); static {   sKeys.put(0, "_all");    }

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);

    private InnerLayoutIdLookup() {
    }
  }
}
