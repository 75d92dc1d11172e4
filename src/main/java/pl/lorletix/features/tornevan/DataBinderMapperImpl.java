/*
 * Data binding mapper for a module with no layouts of its own: both the layout table and the tag
 * table are empty, so it creates no bindings. It supplies the table that maps binding-property ids
 * to names. It also lists the mappers of the other modules, so the data binding runtime can search
 * them for the layouts this one lacks.
 */
package pl.lorletix.features.tornevan;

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
   * Empty and never filled, so every lookup returns the SparseIntArray default of 0.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(0);

  public static class TagIds {
    /**
     * Also empty, which makes getLayoutId return 0 for every tag.
     */
    public static final HashMap<String, Integer> idsByTag = new HashMap<>(0);

    private TagIds() {}
  }

  public static class PropertyNames {
    /**
     * Index 0 is the "_all" entry, and ids 1 to 19 name the bindable properties in alphabetical
     * order; for example, id 12 maps to "model".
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

    private PropertyNames() {}
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the 36 mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(36);
    result.add(new android.mobi.pelnodex.lorletix.pl.speechrecognition.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new pl.lorletix.features.adsbanners.DataBinderMapperImpl());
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
    result.add(new pl.lorletix.libraries.login.common.DataBinderMapperImpl());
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
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // layoutIds is empty, so this value is always 0, the tag check never runs and the method
    // always returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // A null or empty array returns null before view[0] is read.
    if(view == null || view.length == 0) {
        return null;
    }
    // As in the single-view overload, the empty table makes this 0, so the result is null.
    int localizedLayoutId = layoutIds.get(layoutId);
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
    // The null check returns the same 0 that a lookup in the empty map would; every other tag also
    // gives 0 while idsByTag stays empty.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = TagIds.idsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 19 return null; for example, 20 gives null while 18 gives "title".
    String tmpVal = PropertyNames.namesById.get(localId);
    return tmpVal;
  }


}
