/*
 * Registers, for the data binding library, the binding mappers of nine modules this module depends
 * on, and contributes no bindings of its own. collectDependencies hands the library those mappers
 * to consult. The lookup methods here read tables that are empty or hold a single entry, so
 * binding requests return null and ids resolve to defaults.
 */
package pl.lorletix.libraries.sounds;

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
   * Layout ids whose root view must carry a tag; the table is empty, so get returns 0 for every id
   * and the tag checks below never throw.
   */
  private static final SparseIntArray tagRequiredLayouts;

  static {
    tagRequiredLayouts = new SparseIntArray(0);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 9 matches the nine mappers added below; a new list is built on each call.
    ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(9);
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    mappers.add(new pl.lorletix.libraries.events.DataBinderMapperImpl());
    mappers.add(new pl.lorletix.libraries.logger.DataBinderMapperImpl());
    mappers.add(new pl.lorletix.libraries.preferences.DataBinderMapperImpl());
    mappers.add(new pl.lorletix.libraries.radio.DataBinderMapperImpl());
    mappers.add(new pl.lorletix.libraries.servicescomponents.DataBinderMapperImpl());
    mappers.add(new pl.lorletix.libraries.uicomponents.DataBinderMapperImpl());
    mappers.add(new pl.lorletix.libraries.userprofile.DataBinderMapperImpl());
    mappers.add(new pl.lorletix.libraries.utils.DataBinderMapperImpl());
    return mappers;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,int layoutId) {
    if (tagRequiredLayouts.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }

    // No layout in this module has a binding, so every id ends here with null.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,int layoutId) {
    // A null or empty array yields null before view[0] is read.
    if(view == null || view.length == 0) {
          return null;
      }
    if (tagRequiredLayouts.get(layoutId) > 0) {
      if (view[0].getTag() == null) {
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
    // InnerBrLookup.sKeys is empty, so any non-null tag misses and the method returns 0, the same
    // as for null.
    final Integer tmpVal = InnerBrLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 maps to "_all"; SparseArray.get returns null for any other id.
    return InnerLayoutIdLookup.sKeys.get(localId);
  }

  public static class InnerLayoutIdLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }

    private InnerLayoutIdLookup() {}
  }

  public static class InnerBrLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);

    private InnerBrLookup() {}
  }
}
