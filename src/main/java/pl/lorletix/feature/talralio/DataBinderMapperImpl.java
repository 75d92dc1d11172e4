/*
 * Registers this feature module with Android data binding as an aggregator that binds no layout
 * itself. collectDependencies lists the mappers of the 34 modules it depends on. VariableNames
 * names 18 binding variable ids so convertBrIdToString can turn an id back into its name. Both
 * getDataBinder forms return null after a tag check that the empty layoutsRequiringTag table never
 * triggers, and getLayoutId maps every tag to 0.
 */
package pl.lorletix.feature.talralio;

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
  // Layouts whose root views must carry a binding tag
  private static final SparseIntArray layoutsRequiringTag = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized at 34, the count of add calls that follow; each call returns a new list of newly built
    // mappers, so a caller changing it does not affect later results.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(34);
    result.add(new android.mobi.pelnodex.lorletix.pl.speechrecognition.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mapbox.mapboxsdk.DataBinderMapperImpl());
    result.add(new pl.jalmevio.libraries.geocode.DataBinderMapperImpl());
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
    // Looks the id up in VariableNames: 10 returns "model", 17 returns "trafficString", and
    // anything outside 0 to 17, such as 18 or -1, returns null from SparseArray.get.
    return VariableNames.idToVariable.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // layoutsRequiringTag holds no keys, so get yields 0 and the condition is false for every
    // layoutId; because && short-circuits, view.getTag() is not reached either, so even a null
    // view gets null back.
    if (layoutsRequiringTag.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Returning here before the tag check keeps views[0] from being read on a null or empty array,
    // which would throw; only the first view's tag is ever examined.
    if(views == null || views.length == 0) {
      return null;
    }
    if (layoutsRequiringTag.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A miss leaves tmpVal null, and the ternary turns that into 0 rather than unboxing null into
    // a NullPointerException; with tagToLayoutId empty, every non-null tag returns 0 as well.
    Integer tmpVal = LayoutIdMap.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class VariableNames {
    /**
     * Capacity 18 matches ids 0 through 17; after "_all" at 0, ids 1 to 17 follow the variable
     * names in alphabetical order.
     */
    public static final SparseArray<String> idToVariable = new SparseArray<String>(18);

    static {
      idToVariable.put(0, "_all");
      idToVariable.put(1, "connectionState");
      idToVariable.put(2, "deviceInformation");
      idToVariable.put(3, "guideLane");
      idToVariable.put(4, "iconUrl");
      idToVariable.put(5, "inform");
      idToVariable.put(6, "isLaneAssistant");
      idToVariable.put(7, "isNavi");
      idToVariable.put(8, "item");
      idToVariable.put(9, "listener");
      idToVariable.put(10, "model");
      idToVariable.put(11, "modelColor");
      idToVariable.put(12, "peripherial");
      idToVariable.put(13, "poi");
      idToVariable.put(14, "potiListener");
      idToVariable.put(15, "tiModel");
      idToVariable.put(16, "title");
      idToVariable.put(17, "trafficString");
    }

    private VariableNames() {}
  }

  public static class LayoutIdMap {
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(0);

    private LayoutIdMap() {}
  }
}
