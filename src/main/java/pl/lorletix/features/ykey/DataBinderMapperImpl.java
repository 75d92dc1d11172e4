/*
 * Data Binding mapper for a module that declares no bound layouts of its own. It links the binding
 * runtime to the mappers of the modules it depends on. Its tables are empty: the tag-required
 * table, the tag-to-layout map and the id-name array except for one entry. So both getDataBinder
 * overloads end by returning null, getLayoutId yields 0, and only variable id 0 has a name.
 */
package pl.lorletix.features.ykey;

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
   * Layout ids mapped to a positive value would need a tagged root view; with no entries, get()
   * returns the default 0 for every id, so the tag checks below never throw.
   */
  private static final SparseIntArray layoutsRequiringTag;

  static {
    final SparseIntArray layoutsRequiringTagTemp = new SparseIntArray(0);
    layoutsRequiringTag = layoutsRequiringTagTemp;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 8 matches the eight mappers added below; the binding runtime consults this list so
    // layouts declared in those modules can still be resolved.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.actions.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.analitycs.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.glide.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.network.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.uicomponents.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.utils.DataBinderMapperImpl());
    result.add(new pl.lorletix.pelnodex.mobi.android.yanosikproto.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 ("_all") is registered, so every other id gives null.
    String tmpVal = LocalIdNames.idNames.get(localId);
    return (tmpVal != null ? tmpVal : null);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // layouts that need a tag fail on an untagged view
    if (layoutsRequiringTag.get(layoutId) > 0) {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Only the first view's tag is checked; a null or empty array skips the check entirely and
    // reaches the null return.
    if (views != null && views.length != 0 && layoutsRequiringTag.get(layoutId) > 0 && views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
    }
    
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag missing from tagIds both give 0, so callers cannot tell the two cases
    // apart.
    if (tag == null) {
        return 0;
    }
    Integer tmpVal = TagIdLookup.tagIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps root-view tag strings to layout ids; created empty and never filled here, so getLayoutId
   * returns 0 for any tag.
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
   * Binding variable ids to their names, read by convertBrIdToString; holds the single entry for
   * id 0.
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
