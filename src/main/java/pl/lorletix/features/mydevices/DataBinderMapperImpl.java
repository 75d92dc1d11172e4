/*
 * Answers data binding lookups for a module that binds no layouts itself but names seventeen
 * binding properties besides _all. layoutIds and tagToLayoutId hold nothing, so getDataBinder
 * returns null and getLayoutId returns 0 for every input. collectDependencies lists thirty-five
 * mappers from other modules, and convertBrIdToString turns a numeric id into a property name
 * through the BindingNames table.
 */
package pl.lorletix.features.mydevices;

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
   * No layout ids are registered, so get returns 0 for each key; the binder methods take 0 to mean
   * the layout is not handled here.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 35 matches the thirty-five mappers appended below; the list and every mapper in it
    // are created anew on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(35);
    result.add(new android.mobi.pelnodex.lorletix.pl.speechrecognition.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.samsistemas.calendarview.DataBinderMapperImpl());
    result.add(new pl.lorletix.features.connectui.DataBinderMapperImpl());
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
    result.add(new pl.lorletix.pelnodex.mobi.android.dvr.DataBinderMapperImpl());
    result.add(new pl.lorletix.pelnodex.mobi.android.pelnodex_map.DataBinderMapperImpl());
    result.add(new pl.lorletix.pelnodex.mobi.android.yanosikproto.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Looks up the BindingNames table: 13 gives "poi" and 17 gives "trafficString", while 18 or
    // any negative id has no entry and gives null.
    return BindingNames.idToName.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Never true with the empty table, so the tag check is skipped and null is returned for any
    // layout id.
    if (layoutIds.get(layoutId) > 0) {
      final Object tag = view.getTag();
        if(tag == null) {
            throw new RuntimeException("view must have a tag");
        }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // Throws only when a non-empty array meets a registered layout whose first root has no tag;
    // since nothing is registered, each call returns null.
    if(view == null || view.length == 0 || layoutIds.get(layoutId) <= 0 || view[0].getTag() != null) {
        return null;
    } else {
        throw new RuntimeException("view must have a tag");
    }
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without a lookup; a non-null tag finds no key in the empty map, and the
    // null result is turned into 0.
    if(tag == null) {
        return 0;
    } else {
        Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal.intValue();
    }
  }

  public static class LayoutTagMap {

    /**
     * Maps view tags to layout resource ids; it is empty here, so getLayoutId can only return 0.
     */
    public static final HashMap<String, Integer> tagToLayoutId;

    static {
      tagToLayoutId = new HashMap<String, Integer>(0);
    }

    private LayoutTagMap() {

    }
  }

  /**
   * Holds the id-to-name table that convertBrIdToString reads; the private constructor keeps it a
   * static-only holder.
   */
  public static class BindingNames {
    /**
     * Capacity 18 covers ids 0 to 17. This table lacks the "labelIcon" and "labelText" entries of
     * the solroren mapper, so the names after them sit two lower: "listener" is 9 here and 11
     * there, and "trafficString" is 17 against 19. An id only makes sense against the table that
     * assigned it.
     */
    public static final SparseArray<String> idToName = new SparseArray<String>(18);

    static {
      // Each id from 0 to 17 has exactly one name, and after _all the names follow alphabetical
      // order.
      idToName.put(0, "_all");
      idToName.put(1, "connectionState");
      idToName.put(2, "deviceInformation");
      idToName.put(3, "guideLane");
      idToName.put(4, "iconUrl");
      idToName.put(5, "inform");
      idToName.put(6, "isLaneAssistant");
      idToName.put(7, "isNavi");
      idToName.put(8, "item");
      idToName.put(9, "listener");
      idToName.put(10, "model");
      idToName.put(11, "modelColor");
      idToName.put(12, "peripherial");
      idToName.put(13, "poi");
      idToName.put(14, "potiListener");
      idToName.put(15, "tiModel");
      idToName.put(16, "title");
      idToName.put(17, "trafficString");
    }

    private BindingNames() {

    }
  }
}
