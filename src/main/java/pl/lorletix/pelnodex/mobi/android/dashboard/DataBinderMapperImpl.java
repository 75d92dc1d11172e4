/*
 * Maps five item layouts to their binding classes and supplies the binding mappers of other
 * modules plus a table of binding property names. A view tag such as "layout/item_ad_coupon_0" is
 * turned into a layout resource id by getLayoutId through LayoutIds. getDataBinder then turns that
 * layout id into a small local code through INTERNAL_LAYOUT_ID_LOOKUP, checks the view's tag
 * against the expected string and constructs the matching binding. All lookup tables are static
 * and are filled by static initializers when the class loads, so every instance shares them.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.dashboard.binding.CouponAdBinding;
import app.dashboard.binding.GeneralCouponBinding;
import app.dashboard.binding.GeneralCouponItemBinding2;
import app.dashboard.binding.HistoryItemBinding;
import app.dashboard.binding.EvlanorCouponBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * means the layout id is not one of these five.
   */
  private static final int LAYOUT_AD_COUPON = 1;

  private static final int LAYOUT_ADULT_COUPON = 2;

  private static final int LAYOUT_GENERAL_COUPON = 3;

  private static final int LAYOUT_EVLANOR_COUPON = 4;

  private static final int LAYOUT_VEHICLEHISTORY = 5;

  /**
   * Maps each R.layout id to one of the local codes above; the capacity 5 matches the five entries
   * put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ad_coupon, LAYOUT_AD_COUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_adult_coupon, LAYOUT_ADULT_COUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_general_coupon, LAYOUT_GENERAL_COUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_evlanor_coupon, LAYOUT_EVLANOR_COUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vehicle_history, LAYOUT_VEHICLEHISTORY);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list on every call; the initial capacity of 40 matches the 40 mappers added
    // below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(40);
    result.add(new android.mobi.pelnodex.lorletix.pl.speechrecognition.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new pl.lorletix.feature.talralio.DataBinderMapperImpl());
    result.add(new pl.lorletix.features.adsbanners.DataBinderMapperImpl());
    result.add(new pl.lorletix.features.dashboard_analytics.DataBinderMapperImpl());
    result.add(new pl.lorletix.features.faq.DataBinderMapperImpl());
    result.add(new pl.lorletix.features.mydevices.DataBinderMapperImpl());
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
    result.add(new pl.lorletix.libraries.logger.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.login.common.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.network.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.permission.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.poi.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.poicards.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.preferences.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.radio.DataBinderMapperImpl());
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
  public String convertBrIdToString(int id) {
    // Ids 0 to 19 resolve to names from PropertyNames; any other id yields null, because
    // SparseArray.get returns null for a missing key.
    return PropertyNames.propertyNamesById.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // Example: R.layout.item_general_coupon maps to 3 (LAYOUT_GENERAL_COUPON) and reaches the
    // third case; a layout id that is not in the table maps to 0, skips the whole block and
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout id with a null tag throws before any case is tried, so the caller cannot
      // get null back for a view whose tag is missing.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case accepts only the exact "_0" tag string for its layout; any other tag throws
        // IllegalArgumentException that names the received tag, instead of returning null.
        case  LAYOUT_AD_COUPON: {
          if ("layout/item_ad_coupon_0".equals(tag)) {
            return new CouponAdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ad_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ADULT_COUPON: {
          if ("layout/item_adult_coupon_0".equals(tag)) {
            // The adult coupon layout is bound with GeneralCouponBinding, while the general coupon
            // layout below is bound with GeneralCouponItemBinding2.
            return new GeneralCouponBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_adult_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_GENERAL_COUPON: {
          if ("layout/item_general_coupon_0".equals(tag)) {
            return new GeneralCouponItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_general_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_EVLANOR_COUPON: {
          if ("layout/item_evlanor_coupon_0".equals(tag)) {
            return new EvlanorCouponBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_evlanor_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_VEHICLEHISTORY: {
          if ("layout/item_vehicle_history_0".equals(tag)) {
            return new HistoryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vehicle_history is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked, and a null tag throws; in every
    // other case this method returns null.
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
    // Null and unknown tags both give 0, the same value the layout lookup above treats as not
    // found.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal.intValue();
  }

  public static class LayoutIds {
    /**
     * Keys are the exact tag strings that getDataBinder compares against, so each entry pairs with
     * one case there and both places must change together.
     */
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(5);

    static {
      layoutIdsByTag.put("layout/item_ad_coupon_0", R.layout.item_ad_coupon);
      layoutIdsByTag.put("layout/item_adult_coupon_0", R.layout.item_adult_coupon);
      layoutIdsByTag.put("layout/item_general_coupon_0", R.layout.item_general_coupon);
      layoutIdsByTag.put("layout/item_evlanor_coupon_0", R.layout.item_evlanor_coupon);
      layoutIdsByTag.put("layout/item_vehicle_history_0", R.layout.item_vehicle_history);
    }

    /**
     * The private constructor keeps this static holder from being instantiated.
     */
    private LayoutIds() {
    }}

  public static class PropertyNames {
    /**
     * Index 0 holds "_all" and ids 1 to 19 follow in alphabetical order of the property name; the
     * capacity 20 matches the twenty entries.
     */
    public static final SparseArray<String> propertyNamesById = new SparseArray<String>(20);

    static {
      propertyNamesById.put(0, "_all");
      propertyNamesById.put(1, "connectionState");
      propertyNamesById.put(2, "coupon");
      propertyNamesById.put(3, "deviceInformation");
      propertyNamesById.put(4, "guideLane");
      propertyNamesById.put(5, "historyEvent");
      propertyNamesById.put(6, "iconUrl");
      propertyNamesById.put(7, "inform");
      propertyNamesById.put(8, "isLaneAssistant");
      propertyNamesById.put(9, "isNavi");
      propertyNamesById.put(10, "item");
      propertyNamesById.put(11, "listener");
      propertyNamesById.put(12, "model");
      propertyNamesById.put(13, "modelColor");
      propertyNamesById.put(14, "peripherial");
      propertyNamesById.put(15, "poi");
      propertyNamesById.put(16, "potiListener");
      propertyNamesById.put(17, "tiModel");
      propertyNamesById.put(18, "title");
      propertyNamesById.put(19, "trafficString");
    }

    private PropertyNames() {
    }}
}
