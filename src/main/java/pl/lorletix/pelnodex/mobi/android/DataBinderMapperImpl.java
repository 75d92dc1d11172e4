/*
 * Acts as the app-level data binding mapper, and it owns no bound layouts, so both getDataBinder
 * overloads return null. Its main role is collectDependencies, which lists the mappers of
 * forty-four feature and library modules for the data binding library to consult. It also carries
 * the variable-name table used by convertBrIdToString, where ids 0 to 24 map to binding variable
 * names, and an empty tag table behind getLayoutId.
 */
package pl.lorletix.pelnodex.mobi.android;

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
   * Has no entries, so get gives 0 for every id and the tag checks below never run.
   */
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns a new list of 44 mappers per call, matching the initial capacity. Several of them
    // list the same mappers again in their own collectDependencies, e.g. the logger mapper appears
    // here and in the utils, userprofile and alert lists.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(44);
    result.add(new android.mobi.pelnodex.lorletix.pl.speechrecognition.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new pl.lorletix.features.adgoogle.DataBinderMapperImpl());
    result.add(new pl.lorletix.features.androidauto.DataBinderMapperImpl());
    result.add(new pl.lorletix.features.firebaseconfig.DataBinderMapperImpl());
    result.add(new pl.lorletix.features.geofencing.DataBinderMapperImpl());
    result.add(new pl.lorletix.features.noti.google.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.achievement.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.actions.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.analitycs.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.analyticsproto.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.billing.google.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.carhistory.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.connect.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.deeplink.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.events.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.facebook_login.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.firebaseanalytics.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.geocode.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.glide.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.google.location.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.googlelogin.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.logger.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.network.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.permission.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.poi.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.poicards.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.preferences.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.push.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.reportcreator.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.servicescomponents.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.share.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.zalrimex.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.sounds.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.uicomponents.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.userprofile.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.utils.DataBinderMapperImpl());
    result.add(new pl.lorletix.pelnodex.alert.DataBinderMapperImpl());
    result.add(new pl.lorletix.pelnodex.mobi.android.base.DataBinderMapperImpl());
    result.add(new pl.lorletix.pelnodex.mobi.android.core.DataBinderMapperImpl());
    result.add(new pl.lorletix.pelnodex.mobi.android.dashboard.DataBinderMapperImpl());
    result.add(new pl.lorletix.pelnodex.mobi.android.dvr.DataBinderMapperImpl());
    result.add(new pl.lorletix.pelnodex.mobi.android.pelnodex_map.DataBinderMapperImpl());
    result.add(new pl.lorletix.pelnodex.mobi.android.yanosikproto.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any layoutId, even the alert details layout, gives 0 here, so null is returned to signal
    // that this mapper has no binding for it.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] read against a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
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
    // A null tag and an unknown tag both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTags.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Ids from 0 to 24 resolve to names; any other id gives null.
    return VariableNames.idToVariableName.get(id);
  }

  public static class LayoutTags {
    private LayoutTags() {}
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(0);
  }
  public static class VariableNames {
    private VariableNames() {}
    /**
     * Names follow ASCII order after "_all", with ids counting up from 0; the capacity of 25
     * equals the entry count.
     */
    public static final SparseArray<String> idToVariableName = new SparseArray<String>(25);
    static {
      idToVariableName.put(0, "_all");
      idToVariableName.put(1, "answer");
      idToVariableName.put(2, "calendarIconVis");
      // Ids are local to each table: connectionState is 3 here but 1 in the alert mapper's
      // InnerBrLookup, deviceInformation is 5 here but 2 there, and peripherial is 18 here but 3
      // there. An id therefore has to be looked up in the table it came from.
      idToVariableName.put(3, "connectionState");
      idToVariableName.put(4, "coupon");
      idToVariableName.put(5, "deviceInformation");
      idToVariableName.put(6, "guideLane");
      idToVariableName.put(7, "historyEvent");
      idToVariableName.put(8, "iconUrl");
      idToVariableName.put(9, "inform");
      idToVariableName.put(10, "isLaneAssistant");
      idToVariableName.put(11, "isNavi");
      idToVariableName.put(12, "item");
      idToVariableName.put(13, "labelIcon");
      idToVariableName.put(14, "labelText");
      idToVariableName.put(15, "listener");
      idToVariableName.put(16, "model");
      idToVariableName.put(17, "modelColor");
      idToVariableName.put(18, "peripherial");
      idToVariableName.put(19, "poi");
      idToVariableName.put(20, "poiType");
      idToVariableName.put(21, "potiListener");
      idToVariableName.put(22, "tiModel");
      idToVariableName.put(23, "title");
      // Id 24 is the last entry, so it marks the upper end of the range this table resolves.
      idToVariableName.put(24, "trafficString");
    }
  }
}
