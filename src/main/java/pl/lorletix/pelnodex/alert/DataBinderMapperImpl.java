/*
 * Maps the single data-bound layout of this module, fragment_pelnodex_alert_details, to its
 * binding class. A resource layout id is first turned into a local id through LAYOUT_IDS.
 * getDataBinder then checks the root view's tag and creates
 * FragmentPelnodexAlertDetailsBindingImpl when the tag matches, throwing when it does not.
 * getLayoutId performs the reverse step from tag to resource id, convertBrIdToString names four
 * variable ids, and collectDependencies lists thirteen other mappers.
 */
package pl.lorletix.pelnodex.alert;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.alert.binding.FragmentPelnodexAlertDetailsBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for absent keys, so 0 marks an
   * unknown layout.
   */
  private static final int LAYOUT_FRAGMENTYANOSIKALERTDETAILS = 1;

  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(1);

  static {
    LAYOUT_IDS.put(pl.lorletix.pelnodex.alert.R.layout.fragment_pelnodex_alert_details, LAYOUT_FRAGMENTYANOSIKALERTDETAILS);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // New list per call with thirteen mappers, matching the initial capacity.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.actions.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.analitycs.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.events.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.firebaseanalytics.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.logger.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.network.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.poi.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.preferences.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.sounds.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.uicomponents.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.utils.DataBinderMapperImpl());
    result.add(new pl.lorletix.pelnodex.mobi.android.yanosikproto.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layoutId equal to R.layout.fragment_pelnodex_alert_details this yields 1 and reaches
    // the switch; any other id yields 0 and the method returns null.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTYANOSIKALERTDETAILS: {
          // The tag must equal this exact string, the same key getLayoutId maps. Calling equals on
          // the literal also handles non-String tags, which simply fail the match.
          if ("layout/fragment_pelnodex_alert_details_0".equals(tag)) {
            return new FragmentPelnodexAlertDetailsBindingImpl(component, view);
          }
          // A tagged view with any other tag value is rejected here rather than bound.
          throw new IllegalArgumentException("The tag for fragment_pelnodex_alert_details is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return before views[0] is read.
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
    // A present tag does not lead to a binding in this overload; null is returned for every
    // layout.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Tags not in the table give 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    return InnerBrLookup.sKeys.get(id);
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/fragment_pelnodex_alert_details_0", pl.lorletix.pelnodex.alert.R.layout.fragment_pelnodex_alert_details);
    }

    private InnerLayoutIdLookup() {}
  }
  public static class InnerBrLookup {
    /**
     * Holds variable ids 0 to 3; any id outside this range gives null from convertBrIdToString.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);
    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "connectionState");
      sKeys.put(2, "deviceInformation");
      sKeys.put(3, "peripherial");
    }

    private InnerBrLookup() {}
  }
}
