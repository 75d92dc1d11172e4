/*
 * Turns an inflated view and its layout resource id into the matching ViewDataBinding for this
 * module's layouts. It also answers lookups from tag to layout id and from property id to name. A
 * layout id is first mapped to a local index through a SparseIntArray, and that index picks a
 * switch case. In that case the view's root tag picks the concrete binding class, since several
 * layouts have separate portrait and landscape bindings. Layouts this module does not know yield
 * null rather than an error, collectDependencies returns the mappers of other modules, and all
 * tables are filled in static initializers, so lookups need no setup.
 */
package pl.lorletix.pelnodex.mobi.android.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.binding.TrafficInfoBinding;
import app.ui.binding.GuideLaneItemBinding;
import app.ui.binding.TopbarInformBinding2;
import app.ui.binding.CityInfoBinding;
import app.ui.binding.InformBindingImpl;
import app.ui.binding.BadgeItemBindingImpl;
import app.ui.binding.InformItemBindingImpl;
import app.ui.binding.ItemTextBinding;
import app.ui.binding.PoiDetailsBinding;
import app.ui.binding.TrafficInfoBinding2;
import app.ui.binding.InfoPanelBindingImpl;
import app.ui.binding.ItemRoutePoiDetailsBindingImpl;
import app.ui.binding.MapInformSectionBindingImpl;
import app.ui.binding.TopbarInformBinding4;
import app.ui.binding.PoiDistanceBinding;
import app.ui.binding.NavInformBinding;
import app.ui.binding.MapSnapshotBinding;
import app.ui.binding.InformTopbarBinding;
import app.ui.binding.GasStationItemBinding;
import app.ui.binding.NaviInformBinding;
import app.ui.binding.TopbarInformBinding5;
import app.ui.binding.TrafficInformBinding;
import app.ui.binding.TrafficInfoBinding3;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 and must stay distinct and positive, because SparseIntArray.get
   * returns 0 for a missing key and getDataBinder treats 0 as a layout this module does not own.
   */
  private static final int LAYOUT_ACTIVITY_TRAFFIC_POI_DETAILS = 1;

  private static final int LAYOUT_BOTTOM_TRAFFIC_INFO_POI = 2;

  private static final int LAYOUT_ITEM_GUIDE_LANE = 3;

  private static final int LAYOUT_MAPINFORMDYNAMIC = 4;

  private static final int LAYOUT_MAPINFORMMINIDYNAMIC = 5;

  private static final int LAYOUT_MAPINFORMMINISECTION = 6;

  private static final int LAYOUT_MAPINFORMMINISTATIC = 7;

  private static final int LAYOUT_MAPINFORMMINIUNDERCOVER = 8;

  private static final int LAYOUT_MAPINFORMSECTION = 9;

  private static final int LAYOUT_MAPINFORMSTATIC = 10;

  private static final int LAYOUT_MAPINFORMUNDERCOVER = 11;

  private static final int LAYOUT_OVERVIEWTRAFFICINFOPOI = 12;

  private static final int LAYOUT_POIBUTTON = 13;

  private static final int LAYOUT_POIONROUTEITEMLAYOUT = 14;

  private static final int LAYOUT_REPORTTRAFFICINFOPOI = 15;

  private static final int LAYOUT_ROUTEPOIITEM = 16;

  private static final int LAYOUT_TRAFFICPOIDETAILSITEM = 17;

  private static final int LAYOUT_YANOSIKMAINMENUITEM = 18;

  /**
   * 19 is the highest index and equals the SparseIntArray capacity; a new layout takes the next
   * free number.
   */
  private static final int LAYOUT_YANOSIKMENUSEPARATOR = 19;

  // Maps layout resource ids to the local layout indexes above.
  private static final SparseIntArray LAYOUT_IDS_BY_VIEW_ID = new SparseIntArray(19);

  static {
    // Each of the 19 layouts gets one entry. Adding a layout needs a new index constant, an entry
    // here, a case in getDataBinder and its tags in LayoutTagMap, or the binding is never created.
    LAYOUT_IDS_BY_VIEW_ID.put(R.layout.activity_traffic_poi_details, LAYOUT_ACTIVITY_TRAFFIC_POI_DETAILS);
    LAYOUT_IDS_BY_VIEW_ID.put(R.layout.bottom_traffic_info_poi, LAYOUT_BOTTOM_TRAFFIC_INFO_POI);
    LAYOUT_IDS_BY_VIEW_ID.put(R.layout.item_guide_lane, LAYOUT_ITEM_GUIDE_LANE);
    LAYOUT_IDS_BY_VIEW_ID.put(R.layout.map_inform_dynamic, LAYOUT_MAPINFORMDYNAMIC);
    LAYOUT_IDS_BY_VIEW_ID.put(R.layout.map_inform_mini_dynamic, LAYOUT_MAPINFORMMINIDYNAMIC);
    LAYOUT_IDS_BY_VIEW_ID.put(R.layout.map_inform_mini_section, LAYOUT_MAPINFORMMINISECTION);
    LAYOUT_IDS_BY_VIEW_ID.put(R.layout.map_inform_mini_static, LAYOUT_MAPINFORMMINISTATIC);
    LAYOUT_IDS_BY_VIEW_ID.put(R.layout.map_inform_mini_undercover, LAYOUT_MAPINFORMMINIUNDERCOVER);
    LAYOUT_IDS_BY_VIEW_ID.put(R.layout.map_inform_section, LAYOUT_MAPINFORMSECTION);
    LAYOUT_IDS_BY_VIEW_ID.put(R.layout.map_inform_static, LAYOUT_MAPINFORMSTATIC);
    LAYOUT_IDS_BY_VIEW_ID.put(R.layout.map_inform_undercover, LAYOUT_MAPINFORMUNDERCOVER);
    LAYOUT_IDS_BY_VIEW_ID.put(R.layout.overview_traffic_info_poi, LAYOUT_OVERVIEWTRAFFICINFOPOI);
    LAYOUT_IDS_BY_VIEW_ID.put(R.layout.poi_button, LAYOUT_POIBUTTON);
    LAYOUT_IDS_BY_VIEW_ID.put(R.layout.poi_on_route_item_layout, LAYOUT_POIONROUTEITEMLAYOUT);
    LAYOUT_IDS_BY_VIEW_ID.put(R.layout.report_traffic_info_poi, LAYOUT_REPORTTRAFFICINFOPOI);
    LAYOUT_IDS_BY_VIEW_ID.put(R.layout.route_poi_item, LAYOUT_ROUTEPOIITEM);
    LAYOUT_IDS_BY_VIEW_ID.put(R.layout.traffic_poi_details_item, LAYOUT_TRAFFICPOIDETAILSITEM);
    LAYOUT_IDS_BY_VIEW_ID.put(R.layout.pelnodex_main_menu_item, LAYOUT_YANOSIKMAINMENUITEM);
    LAYOUT_IDS_BY_VIEW_ID.put(R.layout.pelnodex_menu_separator, LAYOUT_YANOSIKMENUSEPARATOR);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a fresh list on every call, one mapper per dependency module; the capacity 42 equals
    // the number of mappers added, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(42);
    result.add(new android.mobi.pelnodex.lorletix.pl.speechrecognition.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mapbox.mapboxsdk.DataBinderMapperImpl());
    result.add(new com.samsistemas.calendarview.DataBinderMapperImpl());
    result.add(new pl.lorletix.features.adsbanners.DataBinderMapperImpl());
    result.add(new pl.lorletix.features.connectui.DataBinderMapperImpl());
    result.add(new pl.lorletix.features.mapreport.DataBinderMapperImpl());
    result.add(new pl.lorletix.features.prirenor.DataBinderMapperImpl());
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
    result.add(new pl.lorletix.libraries.kioskanalytics.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.location.common.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.logger.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.network.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.permission.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.poi.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.poicards.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.preferences.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.push.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.radio.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.remoteconfig.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.reportcreator.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.servicescomponents.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.share.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.zalrimex.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.sounds.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.uicomponents.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.userprofile.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.utils.DataBinderMapperImpl());
    result.add(new pl.lorletix.pelnodex.alert.DataBinderMapperImpl());
    result.add(new pl.lorletix.pelnodex.mobi.android.dvr.DataBinderMapperImpl());
    result.add(new pl.lorletix.pelnodex.mobi.android.pelnodex_map.DataBinderMapperImpl());
    result.add(new pl.lorletix.pelnodex.mobi.android.yanosikproto.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for an id with no entry, e.g. 5 gives "inform" and 18 gives
    // null.
    return PropertyNameMap.ID_TO_PROPERTY_NAME.get(id);
  }

  /**
   * Returns a new binding on every call, passing component unchanged to the binding constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout from another module is absent from the table, so get returns 0 and the method falls
    // through to return null.
    int localizedLayoutId = LAYOUT_IDS_BY_VIEW_ID.get(layoutId);
    if(localizedLayoutId > 0) {
     // The root tag carries the layout folder and name, e.g. "layout-land/map_inform_static_0".
     // Without a tag the binding class cannot be chosen, so a missing tag is an error rather than
     // null.
     final Object tag = view.getTag();
     if(tag == null) {
      throw new RuntimeException("view must have a tag");
     }
      // Each case compares the tag exactly, including the "_0" suffix, and throws
      // IllegalArgumentException for anything else, so a known layout with a wrong tag never
      // returns null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITY_TRAFFIC_POI_DETAILS: {
          if("layout/activity_traffic_poi_details_0".equals(tag)) {
            // Binding class names need not match layout names: activity_traffic_poi_details yields
            // MapSnapshotBinding, so trace a layout to its binding through this switch, not
            // through the names.
            return new MapSnapshotBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_traffic_poi_details is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOM_TRAFFIC_INFO_POI: {
          if("layout/bottom_traffic_info_poi_0".equals(tag)) {
            return new TrafficInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_traffic_info_poi is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_GUIDE_LANE: {
          if("layout/item_guide_lane_0".equals(tag)) {
            return new GuideLaneItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_guide_lane is invalid. Received: " + tag);
        }
        // This layout has two variants with different bindings, and only the folder in the tag
        // chooses between them.
        case  LAYOUT_MAPINFORMDYNAMIC: {
          if("layout/map_inform_dynamic_0".equals(tag)) {
            return new TopbarInformBinding2(component, view);
          }
          // A view inflated from the landscape folder carries "layout-land/map_inform_dynamic_0"
          // and gets InformBindingImpl, even though its layoutId is the same as in portrait.
          if("layout-land/map_inform_dynamic_0".equals(tag)) {
            return new InformBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map_inform_dynamic is invalid. Received: " + tag);
        }
        // Layouts with one variant accept only their portrait tag; a landscape tag for them
        // throws, since no binding is listed for it.
        case  LAYOUT_MAPINFORMMINIDYNAMIC: {
          if("layout/map_inform_mini_dynamic_0".equals(tag)) {
            return new InformItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map_inform_mini_dynamic is invalid. Received: " + tag);
        }
        case  LAYOUT_MAPINFORMMINISECTION: {
          if("layout/map_inform_mini_section_0".equals(tag)) {
            return new PoiDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for map_inform_mini_section is invalid. Received: " + tag);
        }
        case  LAYOUT_MAPINFORMMINISTATIC: {
          if("layout/map_inform_mini_static_0".equals(tag)) {
            return new InfoPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map_inform_mini_static is invalid. Received: " + tag);
        }
        case  LAYOUT_MAPINFORMMINIUNDERCOVER: {
          if("layout/map_inform_mini_undercover_0".equals(tag)) {
            return new ItemRoutePoiDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map_inform_mini_undercover is invalid. Received: " + tag);
        }
        // Here the landscape tag is tested first; the order does not matter because the two tags
        // are distinct and each is compared exactly.
        case  LAYOUT_MAPINFORMSECTION: {
          if("layout-land/map_inform_section_0".equals(tag)) {
            return new TopbarInformBinding4(component, view);
          }
          if("layout/map_inform_section_0".equals(tag)) {
            return new MapInformSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map_inform_section is invalid. Received: " + tag);
        }
        // Portrait inflation yields NavInformBinding and landscape inflation yields
        // InformTopbarBinding; both share R.layout.map_inform_static as layoutId.
        case  LAYOUT_MAPINFORMSTATIC: {
          if("layout/map_inform_static_0".equals(tag)) {
            return new NavInformBinding(component, view);
          }
          if("layout-land/map_inform_static_0".equals(tag)) {
            return new InformTopbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for map_inform_static is invalid. Received: " + tag);
        }
        // As with map_inform_static, the folder in the tag, not layoutId, decides between
        // NaviInformBinding and TopbarInformBinding5.
        case  LAYOUT_MAPINFORMUNDERCOVER: {
          if("layout/map_inform_undercover_0".equals(tag)) {
            return new NaviInformBinding(component, view);
          }
          // The landscape tag is checked second; a tag from any other folder throws.
          if("layout-land/map_inform_undercover_0".equals(tag)) {
            return new TopbarInformBinding5(component, view);
          }
          throw new IllegalArgumentException("The tag for map_inform_undercover is invalid. Received: " + tag);
        }
        case  LAYOUT_OVERVIEWTRAFFICINFOPOI: {
          if("layout/overview_traffic_info_poi_0".equals(tag)) {
            return new TrafficInfoBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for overview_traffic_info_poi is invalid. Received: " + tag);
        }
        case  LAYOUT_POIBUTTON: {
          if("layout/poi_button_0".equals(tag)) {
            return new PoiDistanceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for poi_button is invalid. Received: " + tag);
        }
        case  LAYOUT_POIONROUTEITEMLAYOUT: {
          if("layout/poi_on_route_item_layout_0".equals(tag)) {
            return new GasStationItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for poi_on_route_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_REPORTTRAFFICINFOPOI: {
          if("layout/report_traffic_info_poi_0".equals(tag)) {
            return new TrafficInfoBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for report_traffic_info_poi is invalid. Received: " + tag);
        }
        case  LAYOUT_ROUTEPOIITEM: {
          if("layout/route_poi_item_0".equals(tag)) {
            return new CityInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for route_poi_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TRAFFICPOIDETAILSITEM: {
          if("layout/traffic_poi_details_item_0".equals(tag)) {
            return new TrafficInformBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for traffic_poi_details_item is invalid. Received: " + tag);
        }
        case  LAYOUT_YANOSIKMAINMENUITEM: {
          // The pelnodex_main_menu_item layout gets BadgeItemBindingImpl; the index constant's
          // name differs from the layout name, so match cases through the R.layout entries in the
          // static block.
          if("layout/pelnodex_main_menu_item_0".equals(tag)) {
            return new BadgeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pelnodex_main_menu_item is invalid. Received: " + tag);
        }
        // This is the last case. An index present in the table but without a case here falls out
        // of the switch and returns null.
        case  LAYOUT_YANOSIKMENUSEPARATOR: {
          if("layout/pelnodex_menu_separator_0".equals(tag)) {
            return new ItemTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pelnodex_menu_separator is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in LAYOUT_IDS_BY_VIEW_ID, because every local index from 1
    // to 19 has a case that returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array gives null before any lookup, so views[0] below is in range.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same lookup as in the single-view overload, where 0 means an unknown layout.
    int localizedLayoutId = LAYOUT_IDS_BY_VIEW_ID.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a null tag still throws for a layout this module
      // owns.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // None of this module's layouts is bound from several root views, so even a known layout with
    // a valid tag returns null here.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag, so callers see 0 as no layout.
    if (tag == null) {
      return 0;
    }
    // Portrait and landscape tags resolve to the same id, e.g. "layout-land/map_inform_section_0"
    // and "layout/map_inform_section_0" both give R.layout.map_inform_section. The null check
    // avoids unboxing a missing entry.
    Integer tmpVal = LayoutTagMap.LAYOUT_TAG_TO_ID.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  // Maps layout tags (including landscape variants) to layout resource ids.
  public static class LayoutTagMap {
    /**
     * Holds 23 tags: one for each of the 19 layouts, plus landscape tags for the four layouts that
     * have them.
     */
    public static final HashMap<String, Integer> LAYOUT_TAG_TO_ID;
    static {
      // The capacity 23 equals the number of puts; HashMap rounds it up to 32 buckets, so all
      // entries fit without rehashing.
      LAYOUT_TAG_TO_ID = new HashMap<String, Integer>(23);
      // Keys are "layout/" or "layout-land/" plus the layout name and "_0". These are the same
      // strings getDataBinder compares against the view tag, so the two tables must change
      // together.
      LAYOUT_TAG_TO_ID.put("layout/activity_traffic_poi_details_0", R.layout.activity_traffic_poi_details);
      LAYOUT_TAG_TO_ID.put("layout/bottom_traffic_info_poi_0", R.layout.bottom_traffic_info_poi);
      LAYOUT_TAG_TO_ID.put("layout/item_guide_lane_0", R.layout.item_guide_lane);
      // The id is read once into a local and stored under both the portrait and the landscape tag,
      // so both keys map to the same layout.
      final int nLAYOUTMAPINFORMDYNAMIC = R.layout.map_inform_dynamic;
      LAYOUT_TAG_TO_ID.put("layout/map_inform_dynamic_0", nLAYOUTMAPINFORMDYNAMIC);
      LAYOUT_TAG_TO_ID.put("layout-land/map_inform_dynamic_0", nLAYOUTMAPINFORMDYNAMIC);
      LAYOUT_TAG_TO_ID.put("layout/map_inform_mini_dynamic_0", R.layout.map_inform_mini_dynamic);
      LAYOUT_TAG_TO_ID.put("layout/map_inform_mini_section_0", R.layout.map_inform_mini_section);
      LAYOUT_TAG_TO_ID.put("layout/map_inform_mini_static_0", R.layout.map_inform_mini_static);
      LAYOUT_TAG_TO_ID.put("layout/map_inform_mini_undercover_0", R.layout.map_inform_mini_undercover);
      final int nLAYOUTMAPINFORMSECTION = R.layout.map_inform_section;
      LAYOUT_TAG_TO_ID.put("layout-land/map_inform_section_0", nLAYOUTMAPINFORMSECTION);
      LAYOUT_TAG_TO_ID.put("layout/map_inform_section_0", nLAYOUTMAPINFORMSECTION);
      final int nLAYOUTMAPINFORMSTATIC = R.layout.map_inform_static;
      LAYOUT_TAG_TO_ID.put("layout/map_inform_static_0", nLAYOUTMAPINFORMSTATIC);
      LAYOUT_TAG_TO_ID.put("layout-land/map_inform_static_0", nLAYOUTMAPINFORMSTATIC);
      final int nLAYOUTMAPINFORMUNDERCOVER = R.layout.map_inform_undercover;
      LAYOUT_TAG_TO_ID.put("layout/map_inform_undercover_0", nLAYOUTMAPINFORMUNDERCOVER);
      LAYOUT_TAG_TO_ID.put("layout-land/map_inform_undercover_0", nLAYOUTMAPINFORMUNDERCOVER);
      LAYOUT_TAG_TO_ID.put("layout/overview_traffic_info_poi_0", R.layout.overview_traffic_info_poi);
      LAYOUT_TAG_TO_ID.put("layout/poi_button_0", R.layout.poi_button);
      LAYOUT_TAG_TO_ID.put("layout/poi_on_route_item_layout_0", R.layout.poi_on_route_item_layout);
      LAYOUT_TAG_TO_ID.put("layout/report_traffic_info_poi_0", R.layout.report_traffic_info_poi);
      LAYOUT_TAG_TO_ID.put("layout/route_poi_item_0", R.layout.route_poi_item);
      LAYOUT_TAG_TO_ID.put("layout/traffic_poi_details_item_0", R.layout.traffic_poi_details_item);
      LAYOUT_TAG_TO_ID.put("layout/pelnodex_main_menu_item_0", R.layout.pelnodex_main_menu_item);
      LAYOUT_TAG_TO_ID.put("layout/pelnodex_menu_separator_0", R.layout.pelnodex_menu_separator);
    }

    /**
     * The private constructor keeps this holder of a static table from being instantiated.
     */
    private LayoutTagMap() {}
  }

  // Maps binding property ids to their names.
  public static class PropertyNameMap {
    /**
     * Property ids 0 to 17 with their names; id 0, "_all", stands for every property at once.
     */
    public static final SparseArray<String> ID_TO_PROPERTY_NAME;
    static {
      // The capacity 18 equals the number of ids put below, so the array does not grow.
      ID_TO_PROPERTY_NAME = new SparseArray<String>(18);
      // Each id maps to exactly one name, and convertBrIdToString returns these strings unchanged,
      // e.g. 14 gives "potiListener".
      ID_TO_PROPERTY_NAME.put(0, "_all");
      ID_TO_PROPERTY_NAME.put(1, "connectionState");
      ID_TO_PROPERTY_NAME.put(2, "deviceInformation");
      ID_TO_PROPERTY_NAME.put(3, "guideLane");
      ID_TO_PROPERTY_NAME.put(4, "iconUrl");
      ID_TO_PROPERTY_NAME.put(5, "inform");
      ID_TO_PROPERTY_NAME.put(6, "isLaneAssistant");
      ID_TO_PROPERTY_NAME.put(7, "isNavi");
      ID_TO_PROPERTY_NAME.put(8, "item");
      ID_TO_PROPERTY_NAME.put(9, "listener");
      ID_TO_PROPERTY_NAME.put(10, "model");
      ID_TO_PROPERTY_NAME.put(11, "modelColor");
      ID_TO_PROPERTY_NAME.put(12, "peripherial");
      ID_TO_PROPERTY_NAME.put(13, "poi");
      ID_TO_PROPERTY_NAME.put(14, "potiListener");
      ID_TO_PROPERTY_NAME.put(15, "tiModel");
      ID_TO_PROPERTY_NAME.put(16, "title");
      ID_TO_PROPERTY_NAME.put(17, "trafficString");
    }

    private PropertyNameMap() {}
  }
}
