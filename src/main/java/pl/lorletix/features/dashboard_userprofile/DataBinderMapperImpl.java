/*
 * Declares no layouts of its own, so INTERNAL_LAYOUT_ID_LOOKUP and TagToLayoutMap are both empty.
 * As a result, every getDataBinder call returns null and getLayoutId returns 0 for any tag. What
 * it still does is list the 34 mappers of other modules in collectDependencies, so binding
 * requests can be served by them. It also names this module's 20 binding variable ids through
 * BindingNames in convertBrIdToString.
 */
package pl.lorletix.features.dashboard_userprofile;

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
   * Empty, so get always returns 0 and the tag checks in both getDataBinder overloads are never
   * reached. Adding a layout here needs matching entries in TagToLayoutMap and a branch that
   * builds the binding.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Presized for the 34 mappers added below, each created anew on every call. The list matches
    // the traffic info module's list, except that it has no mapbox mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(34);
    result.add(new android.mobi.pelnodex.lorletix.pl.speechrecognition.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new pl.lorletix.features.dashboard_analytics.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.achievement.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.actions.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.analitycs.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.analyticsproto.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.carhistory.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.connect.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.deeplink.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.events.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.firebaseanalytics.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.geocode.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.glide.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.logger.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.network.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.permission.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.poi.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.poicards.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.preferences.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.reportcreator.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.servicescomponents.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.share.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.zalrimex.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.sounds.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.uicomponents.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.userprofile.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.utils.DataBinderMapperImpl());
    result.add(new pl.lorletix.pelnodex.alert.DataBinderMapperImpl());
    result.add(new pl.lorletix.pelnodex.mobi.android.core.DataBinderMapperImpl());
    result.add(new pl.lorletix.pelnodex.mobi.android.dashboard.DataBinderMapperImpl());
    result.add(new pl.lorletix.pelnodex.mobi.android.dvr.DataBinderMapperImpl());
    result.add(new pl.lorletix.pelnodex.mobi.android.pelnodex_map.DataBinderMapperImpl());
    result.add(new pl.lorletix.pelnodex.mobi.android.yanosikproto.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for ids outside 0 to 19, since SparseArray.get gives null for a missing key.
    String name = BindingNames.namesById.get(localId);
    return name;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Always 0 from the empty table, so this overload returns null for every layout without
    // reading the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // The empty-array check comes before views[0] is read, so a null or empty array returns null
    // instead of throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    // A null tag short-circuits to 0. Any other tag misses the empty map and also yields 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = TagToLayoutMap.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class TagToLayoutMap {
    /**
     * An empty map with capacity 0, read only by getLayoutId.
     */
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(0);

    private TagToLayoutMap() {}
  }

  public static class BindingNames {
    /**
     * Ids run from 0 to 19 without gaps. They differ from the traffic info module's numbering,
     * which inserts "calendarIconVis" at 1, so "poi" is 15 here and 16 there.
     */
    public static final SparseArray<String> namesById = new SparseArray<>(20);

    static {
      namesById.put(0, "_all");
      namesById.put(1, "connectionState");
      namesById.put(2, "coupon");
      namesById.put(3, "deviceInformation");
      namesById.put(4, "guideLane");
      namesById.put(5, "historyEvent");
      namesById.put(6, "iconUrl");
      namesById.put(7, "inform");
      namesById.put(8, "isLaneAssistant");
      namesById.put(9, "isNavi");
      namesById.put(10, "item");
      namesById.put(11, "listener");
      namesById.put(12, "model");
      namesById.put(13, "modelColor");
      namesById.put(14, "peripherial");
      namesById.put(15, "poi");
      namesById.put(16, "potiListener");
      namesById.put(17, "tiModel");
      namesById.put(18, "title");
      namesById.put(19, "trafficString");
    }

    private BindingNames() {}
  }
}
