/*
 * Resolves data binding lookups for a module with one bound layout, label_bar, and a twenty-entry
 * table of binding property names. getLayoutId turns the view tag "layout/label_bar_0" into the
 * label_bar resource id. getDataBinder maps that resource id through layoutIds to LAYOUT_LABELBAR,
 * checks the view's tag and builds a LabelBarBindingImpl. Any other layout id yields null and any
 * other tag yields 0, while collectDependencies supplies thirty-four mappers from other modules.
 */
package pl.lorletix.features.solroren;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.solroren.databinding.LabelBarBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * This local number for label_bar must stay above 0, because SparseIntArray.get returns 0 for
   * missing keys and getDataBinder treats 0 as an unknown layout.
   */
  private static final int LAYOUT_LABELBAR = 1;

  private static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    // Links the label_bar resource id to LAYOUT_LABELBAR; capacity 1 fits this single entry.
    layoutIds.put(R.layout.label_bar, LAYOUT_LABELBAR);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 34 equals the thirty-four mappers added, so no resize occurs; a fresh list of fresh
    // instances is built on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(34);
    result.add(new android.mobi.pelnodex.lorletix.pl.speechrecognition.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new pl.lorletix.feature.talralio.DataBinderMapperImpl());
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
    result.add(new pl.lorletix.pelnodex.mobi.android.dvr.DataBinderMapperImpl());
    result.add(new pl.lorletix.pelnodex.mobi.android.pelnodex_map.DataBinderMapperImpl());
    result.add(new pl.lorletix.pelnodex.mobi.android.yanosikproto.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 19 each have a name; for example, 9 gives "labelIcon" and 11 gives "listener",
    // while ids outside that range give null.
    return BindingNames.idToName.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For R.layout.label_bar this is 1; any other resource id gives 0 and goes straight to
    // returning null.
    int id = layoutIds.get(layoutId);
    if (id > 0) {
      // A registered layout needs a non-null view, because getTag is called on it without a check.
      final Object tag = view.getTag();
        if(tag == null) {
            throw new RuntimeException("view must have a tag");
        } else {
            switch(id) {
              case LAYOUT_LABELBAR: {
                // The tag must be exactly "layout/label_bar_0"; a different string, or a tag that
                // is not a String, ends in an IllegalArgumentException carrying the received tag.
                if ("layout/label_bar_0".equals(tag)) {
                  return new LabelBarBindingImpl(component, view);
                } else {
                  throw new IllegalArgumentException("The tag for label_bar is invalid. Received: " + tag);
                } // case LAYOUT_LABELBAR
              }
            }
        }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // Never builds a binding: for label_bar it returns null when the first root has a tag and
    // throws when it has none, while unregistered ids and null or empty arrays return null.
    if(view == null || view.length == 0 || layoutIds.get(layoutId) <= 0 || view[0].getTag() != null) {
        return null;
    } else {
        throw new RuntimeException("view must have a tag");
    }
  }

  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
        return 0;
    } else {
        // For example, "layout/label_bar_0" gives R.layout.label_bar, while "layout/label_bar_1"
        // finds no entry and gives 0, as does a null tag.
        Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal.intValue();
    }
  }

  public static class LayoutTagMap {

    public static final HashMap<String, Integer> tagToLayoutId;

    static {
      tagToLayoutId = new HashMap<String, Integer>(1);
      // This is the same literal that getDataBinder checks; a view whose tag resolves here passes
      // that check only while the two strings agree.
      tagToLayoutId.put("layout/label_bar_0", R.layout.label_bar);
    }

    private LayoutTagMap() {

    }
  }

  public static class BindingNames {
    /**
     * Capacity 20 matches ids 0 to 19; after _all the names run in alphabetical order, one per id.
     */
    public static final SparseArray<String> idToName = new SparseArray<String>(20);

    static {
      idToName.put(0, "_all");
      idToName.put(1, "connectionState");
      idToName.put(2, "deviceInformation");
      idToName.put(3, "guideLane");
      idToName.put(4, "iconUrl");
      idToName.put(5, "inform");
      idToName.put(6, "isLaneAssistant");
      idToName.put(7, "isNavi");
      idToName.put(8, "item");
      idToName.put(9, "labelIcon");
      idToName.put(10, "labelText");
      idToName.put(11, "listener");
      idToName.put(12, "model");
      idToName.put(13, "modelColor");
      idToName.put(14, "peripherial");
      idToName.put(15, "poi");
      idToName.put(16, "potiListener");
      idToName.put(17, "tiModel");
      idToName.put(18, "title");
      idToName.put(19, "trafficString");
    }

    private BindingNames() {

    }
  }
}
