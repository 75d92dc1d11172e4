/*
 * Registers the data binding names for this module's layouts and lists the many module mappers
 * that resolve everything it does not hold itself. convertBrIdToString turns a binding id into a
 * variable name through a fixed table of 21 entries, ids 0 to 20. Layout resolution by tag starts
 * from an empty map, and since no layout is marked as needing a tag, neither getDataBinder
 * overload builds a binding.
 */
package pl.lorletix.features.androidauto;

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
  private static final SparseIntArray layoutsRequiringTag = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 35 equals the number of mappers added below. Each of them brings its own
    // layouts and binding names to the lookups.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(35);
    result.add(new android.mobi.pelnodex.lorletix.pl.speechrecognition.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mapbox.mapboxsdk.DataBinderMapperImpl());
    result.add(new pl.jalmevio.libraries.geocode.DataBinderMapperImpl());
    result.add(new pl.lorletix.features.dashboard_trafficinfo.DataBinderMapperImpl());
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
    result.add(new pl.lorletix.pelnodex.mobi.android.dvr.DataBinderMapperImpl());
    result.add(new pl.lorletix.pelnodex.mobi.android.pelnodex_map.DataBinderMapperImpl());
    result.add(new pl.lorletix.pelnodex.mobi.android.yanosikproto.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id from 0 to 20 returns its name, for example 9 gives "isLaneAssistant". An id outside
    // that range, such as 21 or -1, returns null from SparseArray.get.
    return BindingNames.namesById.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(
      DataBindingComponent bindingComponent, View view, int localLayoutId) {
    // SparseIntArray.get returns 0 for an absent key, and the table is empty, so the tag check is
    // skipped for every layout id and the method returns null.
    if (layoutsRequiringTag.get(localLayoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(
      DataBindingComponent bindingComponent, View[] views, int localLayoutId) {
    // A null or empty array returns null before views[0] could be indexed.
    if(views == null || views.length == 0) {
        return null;
    }
    if (layoutsRequiringTag.get(localLayoutId) > 0) {
      // When a layout does need a tag, only the first view's tag is checked.
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag the map does not contain.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = TagIdLookup.idsByTag.get(tag);
    // The map starts empty, so a tag such as "layout/foo_0" gives a null Integer, which turns into
    // 0 here.
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class TagIdLookup {
    public static final HashMap<String, Integer> idsByTag;
    static {
      idsByTag = new HashMap<String, Integer>(0);
    }

    private TagIdLookup() {}
  }

  public static class BindingNames {
    public static final SparseArray<String> namesById;
    static {
      // The capacity of 21 equals the entries put below, and the keys run 0 to 20 with no gaps. A
      // new name needs the next id and a larger capacity.
      namesById = new SparseArray<String>(21);
      // Id 0 is named "_all" here, the same as in the module tables.
      namesById.put(0, "_all");
      namesById.put(1, "calendarIconVis");
      namesById.put(2, "connectionState");
      namesById.put(3, "coupon");
      namesById.put(4, "deviceInformation");
      namesById.put(5, "guideLane");
      namesById.put(6, "historyEvent");
      namesById.put(7, "iconUrl");
      namesById.put(8, "inform");
      namesById.put(9, "isLaneAssistant");
      namesById.put(10, "isNavi");
      namesById.put(11, "item");
      namesById.put(12, "listener");
      namesById.put(13, "model");
      namesById.put(14, "modelColor");
      namesById.put(15, "peripherial");
      namesById.put(16, "poi");
      namesById.put(17, "potiListener");
      namesById.put(18, "tiModel");
      namesById.put(19, "title");
      namesById.put(20, "trafficString");
    }

    private BindingNames() {}
  }
}
