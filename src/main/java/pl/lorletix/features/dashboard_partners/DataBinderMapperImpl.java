/*
 * Maps this package's layout ids and layout tags to data-binding objects, maps binding-variable
 * ids to names, and reports the mappers of other packages it relies on. The private layout table
 * and the tag map hold no entries, so both getDataBinder overloads return null and getLayoutId
 * returns 0. convertBrIdToString reads a static table of twenty names keyed 0 to 19. That state is
 * static, filled when the nested holder classes load, and shared across instances.
 */
package pl.lorletix.features.dashboard_partners;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Never written in this class, so get returns the default 0 for any layout id.
   */
  private static final android.util.SparseIntArray layoutIds = new android.util.SparseIntArray(0);

  public DataBinderMapperImpl() {
  }

  /**
   * Creates a new list on every call with 34 mappers added in a fixed order. The initial capacity
   * equals that count, so the list never resizes while it is filled.
   */
  @Override
  public java.util.List<androidx.databinding.DataBinderMapper> collectDependencies() {
    java.util.ArrayList<androidx.databinding.DataBinderMapper> result = new java.util.ArrayList<androidx.databinding.DataBinderMapper>(34);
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
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View view, int layoutId) {
    // With no entries, localizedLayoutId is 0 for every input, so the method returns null without
    // reading the view.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is only fetched once a positive id has been found, so a view lacking a tag does
      // not fail here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View[] views,
      int layoutId) {
    // Returns null for a null or empty array so that views[0] below cannot throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag check covers the first view only; the remaining views are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is read. An unknown tag also ends as 0, so both cases
    // look alike to a caller.
    if (tag == null) {
      return 0;
    }
    // HashMap.get gives null for a missing tag, and the ternary turns that into 0 instead of
    // unboxing null.
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 19 return their stored name; for example 12 gives "model". Any other id, such as 25
    // or -3, gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

    /**
     * Static holder whose block fills sKeys once on first use; the private constructor keeps it
     * from being instantiated.
     */
    public static class InnerBrLookup {
        /**
         * Sized for the twenty entries put in the block below.
         */
        public static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(20);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "connectionState");
            sKeys.put(2, "coupon");
            sKeys.put(3, "deviceInformation");
            sKeys.put(4, "guideLane");
            sKeys.put(5, "historyEvent");
            sKeys.put(6, "iconUrl");
            sKeys.put(7, "inform");
            sKeys.put(8, "isLaneAssistant");
            sKeys.put(9, "isNavi");
            sKeys.put(10, "item");
            sKeys.put(11, "listener");
            sKeys.put(12, "model");
            sKeys.put(13, "modelColor");
            sKeys.put(14, "peripherial");
            sKeys.put(15, "poi");
            sKeys.put(16, "potiListener");
            sKeys.put(17, "tiModel");
            sKeys.put(18, "title");
            sKeys.put(19, "trafficString");
        }

        private InnerBrLookup() {}
    }

    /**
     * Tag-to-layout-id map that no code in this class fills.
     */
    public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);

    private InnerLayoutIdLookup() {}
  }
}
