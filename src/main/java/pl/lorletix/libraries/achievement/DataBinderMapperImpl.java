/*
 * Data Binding mapper for the achievement library, which has no bound layouts of its own. It
 * exists mainly to return the mappers of the modules this library depends on, so the runtime can
 * find their bindings. The lookup tables are empty or nearly so. As a result getDataBinder returns
 * null after a tag check that cannot fire, getLayoutId returns 0, and only variable id 0 has a
 * name.
 */
package pl.lorletix.libraries.achievement;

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
   * Would map layout ids to a positive flag when their root view must carry a tag; empty, so get()
   * yields 0 for every id.
   */
  private static final SparseIntArray layoutsRequiringTag;

  static {
    final SparseIntArray layoutsRequiringTagTemp = new SparseIntArray(0);
    layoutsRequiringTag = layoutsRequiringTagTemp;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 11 matches the eleven dependency mappers added below; adding a module dependency
    // with bindings means adding its mapper here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.actions.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.events.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.logger.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.network.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.preferences.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.servicescomponents.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.uicomponents.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.userprofile.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.utils.DataBinderMapperImpl());
    result.add(new pl.lorletix.pelnodex.mobi.android.yanosikproto.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Null for any id other than 0, the only entry in idNames.
    String tmpVal = LocalIdNames.idNames.get(localId);
    return (tmpVal != null ? tmpVal : null);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // layouts that need a tag fail on an untagged view
    if (layoutsRequiringTag.get(layoutId) > 0) {
      // Reached only for a layout flagged in layoutsRequiringTag; a missing tag aborts with
      // RuntimeException instead of returning a binding.
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array skips the tag check; otherwise only views[0] is tested.
    if (views != null && views.length != 0 && layoutsRequiringTag.get(layoutId) > 0 && views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
    }
    
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null is answered before the map lookup, and an unknown tag also yields 0.
    if (tag == null) {
        return 0;
    }
    Integer tmpVal = TagIdLookup.tagIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Tag string to layout id table used by getLayoutId; created with no entries.
   */
  public static class TagIdLookup {
    public static final HashMap<String, Integer> tagIds;
    static {
      final HashMap<String, Integer> tagIdsTemp = new HashMap<>(0);
      tagIds = tagIdsTemp;
    }

    private TagIdLookup() {}
  }

  /**
   * Names of binding variable ids for convertBrIdToString; only id 0 is present.
   */
  public static class LocalIdNames {
    public static final SparseArray<String> idNames;
    static {
      final SparseArray<String> idNamesTemp = new SparseArray<>(1);
      idNamesTemp.put(0, "_all");
      idNames = idNamesTemp;
    }

    private LocalIdNames() {}
  }
}
