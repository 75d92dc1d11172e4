/*
 * Maps data-binding layouts for this module, which registers no layouts of its own. Both
 * getDataBinder overloads only check for a view tag and then return null. Tag lookup always yields
 * 0, and the binding-id name table knows only id 0. collectDependencies lists the binding mappers
 * of the other modules and libraries, so the data-binding framework can consult them for layouts
 * this module does not know.
 */
package pl.lorletix.features.prirenor;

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
   * This array is built empty, so get returns the SparseIntArray default of 0 for every layoutId,
   * and neither tag check below ever throws.
   */
  private static final SparseIntArray tagRequiredLayouts;
  static {
    final SparseIntArray tempSparseIntArray = new SparseIntArray(0);
    tagRequiredLayouts = tempSparseIntArray;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 16 equals the number of mappers added below, so the list never
    // grows.
    final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mapbox.mapboxsdk.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.actions.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.analitycs.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.events.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.logger.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.network.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.permission.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.poi.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.preferences.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.servicescomponents.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.share.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.uicomponents.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.utils.DataBinderMapperImpl());
    result.add(new pl.lorletix.pelnodex.mobi.android.pelnodex_map.DataBinderMapperImpl());
    result.add(new pl.lorletix.pelnodex.mobi.android.yanosikproto.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id not in the table, and only id 0 is registered.
    String tmpVal = LayoutNameLookup.idNames.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // checking if tag is required at all
    if(tagRequiredLayouts.get(layoutId)>0){
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // A null result tells the framework that this mapper builds no binding for layoutId.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Only checking the tag if required and there are views
    if(views != null && views.length!=0 && tagRequiredLayouts.get(layoutId) >0){
      if(views[0].getTag() == null){
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = TagLookup.tagIds.get(tag);
    // tagIds is built empty, so every non-null tag also ends up as 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class TagLookup {
    public final static HashMap<String, Integer> tagIds;
    static {
      final HashMap<String, Integer> tempIds = new HashMap<>(0);
      tagIds = tempIds;
    }

    private TagLookup() {}
  }

  public static class LayoutNameLookup {
    public final static SparseArray<String> idNames;
    static {
      final SparseArray<String> tempNames = new SparseArray<>(1);
      // Binding id 0 is the only entry and is named "_all".
      tempNames.put(0, "_all");
      idNames = tempNames;
    }

    private LayoutNameLookup() {}
  }
}
