/*
 * Resolves views tagged with the load_chart_item layout to their generated binding and tells the
 * framework which other mappers to consult. A layout id is first translated through layoutCodes
 * into a local code. Only a code above 0 leads on to the tag checks and the switch, so unknown
 * layouts fall through to null. getLayoutId does the reverse step, from a root tag to the layout
 * id, and IdNameMap names binding ids 0 and 1.
 */
package pl.lorletix.features.connectui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import obd.databinding.loadchart.LoadChartItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for absent keys, so 0 means the
   * layout is not handled here.
   */
  private static final int LAYOUT_LOADCHARTITEM = 1;

  private static final SparseIntArray layoutCodes = new SparseIntArray(1);
  static {
    layoutCodes.put(R.layout.load_chart_item, LAYOUT_LOADCHARTITEM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.samsistemas.calendarview.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.actions.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.analitycs.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.connect.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.events.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.logger.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.network.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.preferences.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.uicomponents.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.userprofile.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.utils.DataBinderMapperImpl());
    result.add(new pl.lorletix.pelnodex.mobi.android.yanosikproto.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return IdNameMap.idNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View v,
      int layoutId) {
    // For R.layout.load_chart_item this gives 1 and the switch runs; any other layout id gives 0
    // and the method returns null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = v.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        switch(localizedLayoutId) {
          case  LAYOUT_LOADCHARTITEM: {
            // Only the exact tag "layout/load_chart_item_0" creates LoadChartItemBindingImpl; any
            // other non-null tag raises IllegalArgumentException naming that tag.
            if ("layout/load_chart_item_0".equals(tag)) {
              return new LoadChartItemBindingImpl(bindingComponent, v);
            }
            throw new IllegalArgumentException("The tag for load_chart_item is invalid. Received: " + tag);
          }
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and even when the tag is present this overload
      // returns null, since it has no switch to build a binding.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = TagLayoutMap.tagToLayoutId.get(tag);
    // For "layout/load_chart_item_0" this returns R.layout.load_chart_item; unknown tags give 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class TagLayoutMap {

    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(1);

    static {
      tagToLayoutId.put("layout/load_chart_item_0", R.layout.load_chart_item);
    }

    private TagLayoutMap() {}
  }

  public static class IdNameMap {

    public static final SparseArray<String> idNames = new SparseArray<String>(2);

    static {
      idNames.put(0, "_all");
      // Id 1 is named "item"; ids other than 0 and 1 give null.
      idNames.put(1, "item");
    }

    private IdNameMap() {}
  }
}
