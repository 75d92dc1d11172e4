/*
 * Resolves layout resource ids to binding classes for four layouts of this module, and answers the
 * reverse lookups the data binding library makes. A layout id first passes through
 * INTERNAL_LAYOUT_ID_LOOKUP to a small local constant. getDataBinder then checks the root view's
 * tag against the expected "layout/<name>_0" string before it builds the binding. getLayoutId goes
 * the other way, from that tag string back to the resource id through TagToLayoutMap, and
 * convertBrIdToString turns a numeric binding variable id into its name through BindingNames.
 * collectDependencies lists the mappers of other modules so that lookups this class cannot answer
 * can be served by them.
 */
package pl.lorletix.features.dashboard_trafficinfo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.poi.route.binding.TrafficInfoBindingImpl;
import app.poi.route.binding.RalleVikItemBindingImpl;
import app.poi.route.binding.UserDetailsPoiBindingImpl;
import app.poi.route.binding.UserEmptyPoiBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 in
   * getDataBinder means the layout is not one of this module's four.
   */
  private static final int LAYOUT_FRAGMENTUSERDETAILSPOI = 1;

  private static final int LAYOUT_FRAGMENTUSEREMPTYPOI = 2;

  private static final int LAYOUT_POIONROUTEITEM = 3;

  private static final int LAYOUT_TRAFFICPOIONROUTEITEM = 4;

  /**
   * Maps R.layout ids to the local constants above. It is sized for its four entries and filled
   * once in the static block, before any method of the class can run.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_details_poi, LAYOUT_FRAGMENTUSERDETAILSPOI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_empty_poi, LAYOUT_FRAGMENTUSEREMPTYPOI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.poi_on_route_item, LAYOUT_POIONROUTEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.traffic_poi_on_route_item, LAYOUT_TRAFFICPOIONROUTEITEM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Presized to exactly the 35 mappers added below. A fresh instance of each is created on every
    // call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(35);
    result.add(new android.mobi.pelnodex.lorletix.pl.speechrecognition.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mapbox.mapboxsdk.DataBinderMapperImpl());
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
    // Returns null for any id not in BindingNames, such as 21 or a negative id, since
    // SparseArray.get yields null for a missing key.
    String name = BindingNames.namesById.get(localId);
    return name;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unknown layoutId yields 0 here, which skips every branch and falls through to return null
    // so another mapper can handle it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the id is known to be local, so views of other modules' layouts
      // are not required to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTUSERDETAILSPOI: {
          // The tag must match exactly. For example, a fragment_user_details_poi view tagged
          // "layout/fragment_user_details_poi_0" gets a UserDetailsPoiBindingImpl. Any other tag
          // throws instead of returning null, because the layout id already matched this module.
          if("layout/fragment_user_details_poi_0".equals(tag)) {
            return new UserDetailsPoiBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_details_poi is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSEREMPTYPOI: {
          if("layout/fragment_user_empty_poi_0".equals(tag)) {
            return new UserEmptyPoiBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_empty_poi is invalid. Received: " + tag);
        }
        // The binding class for each layout is fixed by these cases: poi_on_route_item builds
        // TrafficInfoBindingImpl, and traffic_poi_on_route_item builds RalleVikItemBindingImpl.
        case  LAYOUT_POIONROUTEITEM: {
          if("layout/poi_on_route_item_0".equals(tag)) {
            return new TrafficInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for poi_on_route_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TRAFFICPOIONROUTEITEM: {
          if("layout/traffic_poi_on_route_item_0".equals(tag)) {
            return new RalleVikItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for traffic_poi_on_route_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a local layout, only the first view's tag is checked. No binding is built for any layout
    // in this overload, so it ends either at return null or at the exception.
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
    // A null tag returns 0 directly, the same not-found answer given for a tag absent from
    // TagToLayoutMap.
    if (tag == null) {
      return 0;
    }
    // A missing tag gives null, which is turned into 0 rather than unboxed, so no
    // NullPointerException is thrown.
    Integer tmpVal = TagToLayoutMap.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class TagToLayoutMap {
    /**
     * Its keys are the same tag strings getDataBinder compares against. A layout added to one
     * table must therefore also be added to the other and to INTERNAL_LAYOUT_ID_LOOKUP.
     */
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(4);

    static {
      layoutIdsByTag.put("layout/fragment_user_details_poi_0", R.layout.fragment_user_details_poi);
      layoutIdsByTag.put("layout/fragment_user_empty_poi_0", R.layout.fragment_user_empty_poi);
      layoutIdsByTag.put("layout/poi_on_route_item_0", R.layout.poi_on_route_item);
      layoutIdsByTag.put("layout/traffic_poi_on_route_item_0", R.layout.traffic_poi_on_route_item);
    }

    private TagToLayoutMap() {}
  }

  public static class BindingNames {
    /**
     * Ids run from 0 to 20 with no gaps, 0 being "_all". The numbers are specific to this module:
     * the user profile mapper gives "poi" the id 15, where this one gives 16.
     */
    public static final SparseArray<String> namesById = new SparseArray<>(21);

    static {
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
