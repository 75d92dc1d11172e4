/*
 * Supplies a data-binding mapper for this package that binds no layouts of its own. Its
 * tag-required table and tag-to-layout table are empty, so every binder lookup yields null and
 * every tag lookup yields 0. Its work is done by collectDependencies, which returns the mappers of
 * two other packages, and by a variable-id table that names only id 0.
 */
package pl.lorletix.libraries.permission;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray tagRequiredLayouts;

  static {
    tagRequiredLayouts = new SparseIntArray(0);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
      result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      result.add(new pl.lorletix.libraries.logger.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return BrLookup.brNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, and this table is empty, so the check is
    // false for any layoutId and the method falls through to null.
    if (tagRequiredLayouts.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
                                       int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    if (tagRequiredLayouts.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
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
    Integer tmpVal = LayoutIdLookup.layoutIdsByTag.get(tag);
    // A missing tag unboxes to nothing and yields 0; with the empty map, getLayoutId("anything")
    // also returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class LayoutIdLookup {
    public static final HashMap<String, Integer> layoutIdsByTag;

    static {
      layoutIdsByTag = new HashMap<String, Integer>(0);
    }

    private LayoutIdLookup() {
    }
  }

  public static class BrLookup {
    public static final SparseArray<String> brNames;

    static {
      brNames = new SparseArray<String>(1);
      // Id 0 is the sole entry, so convertBrIdToString(0) gives "_all" and any other id gets null
      // from SparseArray.get.
      brNames.put(0, "_all");
    }

    private BrLookup() {
    }
  }
}
