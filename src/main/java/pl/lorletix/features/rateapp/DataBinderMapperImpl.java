/*
 * Maps layout and binding ids for this module's data binding, which declares no binding layouts of
 * its own. collectDependencies gives the framework six other mappers to consult. The lookups here
 * find nothing: binders come back null, layout lookups return 0, and only binding id 0 has a name.
 */
package pl.lorletix.features.rateapp;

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
   * This array is empty, so get returns SparseIntArray's default of 0 for every layout id and the
   * tag checks below never run.
   */
  private static final SparseIntArray tagRequiredLayouts;static {
    tagRequiredLayouts = new SparseIntArray(0);
  }
  
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(6);
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    mappers.add(new pl.lorletix.libraries.actions.DataBinderMapperImpl());
    mappers.add(new pl.lorletix.libraries.reportcreator.DataBinderMapperImpl());
    mappers.add(new pl.lorletix.libraries.uicomponents.DataBinderMapperImpl());
    mappers.add(new pl.lorletix.libraries.userprofile.DataBinderMapperImpl());
    mappers.add(new pl.lorletix.libraries.utils.DataBinderMapperImpl());
    return mappers;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // No layout is registered, so any layout id falls through to null and the framework tries the
    // dependency mappers.
    if (tagRequiredLayouts.get(layoutId) > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if (views == null || views.length == 0) {
      return null;
    }
    if (tagRequiredLayouts.get(layoutId) > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int brId) {
    // Only id 0, named "_all", is registered, so any other id yields null.
    return IdToName.namesById.get(brId);
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // idsByName is empty, so every non-null tag also resolves to 0.
    Integer layoutId = NameToId.idsByName.get(tag);
    if (layoutId != null) {
      return layoutId;
    }
    return 0;
  }
  public static class NameToId {
    public static final HashMap<String, Integer> idsByName = new HashMap<String, Integer>(0);

    private NameToId() {}
  }
  public static class IdToName {
    public static final SparseArray<String> namesById = new SparseArray<String>(1);
    static {
      namesById.put(0, "_all");
    }

    private IdToName() {}
  }
}
