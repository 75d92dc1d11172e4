/*
 * Gives the data binding library the binding mappers of eleven modules this module depends on,
 * while mapping no layouts itself. collectDependencies supplies those mappers. getDataBinder,
 * getLayoutId and convertBrIdToString read tables that are empty or hold one entry, so they return
 * null, 0, or "_all" for id 0.
 */
package pl.lorletix.libraries.zalrimex;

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
   * Empty table of layouts that need a tagged root; lookups return 0, so no tag check fires.
   */
  private static final SparseIntArray tagRequiredLayouts;

  static {
    tagRequiredLayouts = new SparseIntArray(0);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the eleven mappers added below; a fresh list is built per call.
    ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(11);
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    mappers.add(new pl.lorletix.libraries.actions.DataBinderMapperImpl());
    mappers.add(new pl.lorletix.libraries.events.DataBinderMapperImpl());
    mappers.add(new pl.lorletix.libraries.logger.DataBinderMapperImpl());
    mappers.add(new pl.lorletix.libraries.network.DataBinderMapperImpl());
    mappers.add(new pl.lorletix.libraries.preferences.DataBinderMapperImpl());
    mappers.add(new pl.lorletix.libraries.radio.DataBinderMapperImpl());
    mappers.add(new pl.lorletix.libraries.servicescomponents.DataBinderMapperImpl());
    mappers.add(new pl.lorletix.libraries.uicomponents.DataBinderMapperImpl());
    mappers.add(new pl.lorletix.libraries.utils.DataBinderMapperImpl());
    mappers.add(new pl.lorletix.pelnodex.mobi.android.yanosikproto.DataBinderMapperImpl());
    return mappers;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,int layoutId) {
    if (tagRequiredLayouts.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }

    // Reached for every layout id, since this module defines no bound layouts.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,int layoutId) {
    // Guards view[0] against a null or empty array by returning null early.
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
    // InnerBrLookup.sKeys holds no entries, so every non-null tag gives 0.
    final Integer tmpVal = InnerBrLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only 0 resolves, to "_all"; other ids return null from SparseArray.get.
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
