/*
 * Declares the data-binding mapper for the poi package, which maps no layouts itself. Both lookup
 * tables are empty, so getDataBinder returns null for a single view or a view array, and
 * getLayoutId returns 0. collectDependencies builds a fresh list of thirteen other mappers on each
 * call, and BrLookup names only variable id 0.
 */
package pl.lorletix.libraries.poi;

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
    // Capacity 13 equals the number of add calls below, so the backing array is not regrown;
    // adding an entry without raising it only costs a resize.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
      result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      result.add(new pl.lorletix.libraries.actions.DataBinderMapperImpl());
      result.add(new pl.lorletix.libraries.analitycs.DataBinderMapperImpl());
      result.add(new pl.lorletix.libraries.events.DataBinderMapperImpl());
      result.add(new pl.lorletix.libraries.geocode.DataBinderMapperImpl());
      result.add(new pl.lorletix.libraries.logger.DataBinderMapperImpl());
      result.add(new pl.lorletix.libraries.network.DataBinderMapperImpl());
      result.add(new pl.lorletix.libraries.preferences.DataBinderMapperImpl());
      result.add(new pl.lorletix.libraries.remoteconfig.DataBinderMapperImpl());
      result.add(new pl.lorletix.libraries.servicescomponents.DataBinderMapperImpl());
      result.add(new pl.lorletix.libraries.sounds.DataBinderMapperImpl());
      result.add(new pl.lorletix.libraries.utils.DataBinderMapperImpl());
      // This is the only dependency outside the pl.lorletix.libraries package. The list keeps
      // insertion order.
      result.add(new pl.lorletix.pelnodex.mobi.android.yanosikproto.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0, since SparseArray.get is called without a default.
    return BrLookup.brNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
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
    // A null or empty array returns here before views[0] is read, which would otherwise throw.
    if (views == null || views.length == 0) {
      return null;
    }
    // With the empty table this lookup gives 0 for every layoutId, so the tag check is skipped and
    // null follows.
    if (tagRequiredLayouts.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag is mapped to 0 up front rather than passed to HashMap.get.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutIdsByTag.get(tag);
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
      brNames.put(0, "_all");
    }

    private BrLookup() {
    }
  }
}
