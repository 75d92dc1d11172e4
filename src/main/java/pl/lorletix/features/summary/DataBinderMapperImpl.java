/*
 * Data-binding mapper for the summary feature that has no layouts or binding variables of its own.
 * collectDependencies returns the base-adapters mapper plus one mapper for each of nine library
 * modules, so the framework can reach their bindings through this one. getDataBinder, getLayoutId
 * and convertBrIdToString read static tables that are empty or hold only the "_all" id, so the
 * first two return null and 0 for any layout or tag.
 */
package pl.lorletix.features.summary;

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
   * Maps a layout id to a module-local index; it starts empty and is never filled here, so get
   * falls back to 0 for each key.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  public DataBinderMapperImpl() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 10 equals the base-adapters mapper plus the nine library mappers added after
    // it.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.actions.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.analitycs.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.logger.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.permission.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.preferences.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.push.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.share.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.uicomponents.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.utils.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A lookup that misses returns 0, which fails the > 0 test, so no tag is demanded and the
    // method ends with null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    // This guard runs before view[0] is read so that a null or empty array returns null and does
    // not throw.
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both end as 0; with the empty map, any non-null tag also gets
    // 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Id 0 resolves to "_all"; any other id is absent from the SparseArray and comes back as null.
    String tmpVal = BrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class LayoutIdLookup {
    /**
     * The map is public and static, so all instances share it; it is created empty and gets no
     * entries in this class.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);

    private LayoutIdLookup() {
    }
  }

  public static class BrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);
    static {
          // Id 0 bound to "_all" is the only entry the static block puts in the table.
          sKeys.put(0, "_all");
      }

    private BrLookup() {
    }
  }
}
