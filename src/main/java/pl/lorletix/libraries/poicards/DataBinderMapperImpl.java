/*
 * Registers the data-binding mapper for the poicards package. It binds no layouts itself, so
 * getDataBinder yields null and getLayoutId yields 0 for every input. Its weight lies in
 * collectDependencies, which returns seventeen mappers in a new list on each call. One of these is
 * the poi package's mapper, whose own list repeats several of these packages.
 */
package pl.lorletix.libraries.poicards;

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
    // Capacity 17 matches the add calls that follow, one per dependent mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
      result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      result.add(new pl.lorletix.libraries.actions.DataBinderMapperImpl());
      result.add(new pl.lorletix.libraries.analitycs.DataBinderMapperImpl());
      result.add(new pl.lorletix.libraries.analyticsproto.DataBinderMapperImpl());
      result.add(new pl.lorletix.libraries.events.DataBinderMapperImpl());
      result.add(new pl.lorletix.libraries.geocode.DataBinderMapperImpl());
      result.add(new pl.lorletix.libraries.glide.DataBinderMapperImpl());
      result.add(new pl.lorletix.libraries.logger.DataBinderMapperImpl());
      result.add(new pl.lorletix.libraries.network.DataBinderMapperImpl());
      // The poi mapper's own collectDependencies also lists actions, events, logger, network,
      // utils and others named here, so the two lists overlap.
      result.add(new pl.lorletix.libraries.poi.DataBinderMapperImpl());
      result.add(new pl.lorletix.libraries.preferences.DataBinderMapperImpl());
      result.add(new pl.lorletix.libraries.share.DataBinderMapperImpl());
      result.add(new pl.lorletix.libraries.zalrimex.DataBinderMapperImpl());
      result.add(new pl.lorletix.libraries.uicomponents.DataBinderMapperImpl());
      result.add(new pl.lorletix.libraries.utils.DataBinderMapperImpl());
      result.add(new pl.lorletix.pelnodex.mobi.android.pelnodex_map.DataBinderMapperImpl());
      result.add(new pl.lorletix.pelnodex.mobi.android.yanosikproto.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return BrLookup.brNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The table holds no entries, so get returns its default 0 and the tag check never fires.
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
    // Guards the views[0] read below; an empty array would otherwise throw
    // ArrayIndexOutOfBoundsException.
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
    // Any tag finds no key in the empty map, so tmpVal is null and the result is 0.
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
      // Only id 0 is named; convertBrIdToString returns null for ids such as 1.
      brNames.put(0, "_all");
    }

    private BrLookup() {
    }
  }
}
