/*
 * Maps layouts to data-binding classes for this module, which registers none of its own.
 * layoutIdMap and TagIds are empty, so every lookup here falls through to null or 0, and real
 * bindings come from the mappers returned by collectDependencies. Both getDataBinder overloads
 * share a check that a mapped layout's root view carries a tag, then return null.
 * convertBrIdToString reads ViewIdNames, which holds only id 0.
 */
package pl.lorletix.features.autopayhighways;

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
   * Empty, so get returns the default 0 for any layoutId and the tag checks below are never
   * reached.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // Only positive ids trigger the tag check; for example, layoutId 5 gives 0 from the empty map,
    // so the method returns null at once.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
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
    // Null is answered early with 0. Otherwise a missing key gives null from the HashMap, which is
    // turned into 0, so any tag yields 0 here.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = TagIds.tagIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localizedLayoutId) {
    // SparseArray.get returns null for every id other than 0, so only 0 gives "_all".
    return ViewIdNames.idNames.get(localizedLayoutId);
  }

  public static class ViewIdNames {
    public static final SparseArray<String> idNames = new SparseArray<>(1);
    static {
      idNames.put(0, "_all");
    }
    private ViewIdNames() {
    }
  }

  public static class TagIds {
    public static final HashMap<String, Integer> tagIds = new HashMap<>(0);

    private TagIds() {
    }
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 12 matches the twelve mappers added below, starting with the base adapters mapper
    // and followed by the library and app modules.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.actions.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.analitycs.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.events.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.firebaseanalytics.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.logger.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.network.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.preferences.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.uicomponents.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.userprofile.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.utils.DataBinderMapperImpl());
    result.add(new pl.lorletix.pelnodex.mobi.android.yanosikproto.DataBinderMapperImpl());
    return result;
  }
}
