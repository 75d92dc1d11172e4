/*
 * Data-binding mapper for a module that has no bound layouts of its own. Both getDataBinder
 * overloads always return null, and getLayoutId always returns 0 because TagIdMap is empty.
 * convertBrIdToString knows only id 0, "_all". collectDependencies returns new mappers for ten
 * other modules, for the data-binding framework to consult alongside this one.
 */
package pl.lorletix.features.addapptr;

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
  /**
   * The table is empty, so no layout ever requires a tag check.
   */
  private static final SparseIntArray layoutsRequiringTag = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.actions.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.events.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.logger.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.network.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.servicescomponents.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.uicomponents.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.userprofile.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.utils.DataBinderMapperImpl());
    result.add(new pl.lorletix.pelnodex.mobi.android.yanosikproto.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for any id other than 0.
    return IdNameMap.layoutIdToName.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutResId) {
    // SparseIntArray.get yields 0 for absent keys, and no key is present, so this check never
    // throws.
    if(layoutsRequiringTag.get(layoutResId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutResId) {
    // Null or empty arrays return early, before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    if(layoutsRequiringTag.get(layoutResId) > 0) {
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
    Integer tmpVal = TagIdMap.tagToLayoutId.get(tag);
    // Tags missing from the map give 0 instead of unboxing a null Integer.
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class IdNameMap {
    public static final SparseArray<String> layoutIdToName = new SparseArray<String>(1);
    static {
      layoutIdToName.put(0, "_all");
    }
    private IdNameMap() {
    }
  }

  public static class TagIdMap {
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(0);
    private TagIdMap() {
    }
  }
}
