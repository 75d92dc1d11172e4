/*
 * Describes how a binding lookup layer for this feature's package should find bindings, layout ids
 * and binding-property names; the local tables add no layouts of its own. collectDependencies
 * returns the other mappers that cover the layouts of the libraries this feature uses. Both
 * getDataBinder overloads return null, and getLayoutId returns 0 for any tag, because the layout
 * tables are empty. convertBrIdToString resolves ids against a fixed table of 20 property names.
 * The tables live in static fields that are filled when their classes load, and no method changes
 * them afterwards.
 */
package pl.lorletix.features.fenriza;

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
   * Maps a layout id to a positive value when that layout's root view must carry a tag. It is
   * created empty and nothing is ever added to it.
   */
  private static final SparseIntArray tagRequiredLayouts;
  static  {
    tagRequiredLayouts = new SparseIntArray(0);
  }
  
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 33 equals the number of add calls below, so the list never resizes. Every
    // call builds fresh mapper instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(33);
    result.add(new android.mobi.pelnodex.lorletix.pl.speechrecognition.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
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
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, and this table is empty, so the tag check
    // below is skipped.
    int localizedLayoutId = tagRequiredLayouts.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so callers receive null for any layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise fail.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = tagRequiredLayouts.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, even when several root views are passed.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check guards the unboxing. With an empty map, every non-null tag also yields 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for ids that are not in the table. For example, 5 gives
    // "historyEvent", while 20 or -1 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(id);
    return tmpVal;
  }

  /**
   * Holds ids 0 to 19, with "_all" at 0 and the other names in ascending alphabetical order, so
   * each id is simply the name's position in that order.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(20);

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

  public static class InnerLayoutIdLookup {
    /**
     * The map is empty, so getLayoutId can never find a tag here.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);

    private InnerLayoutIdLookup() {}
  }
}
