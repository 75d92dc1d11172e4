/*
 * Makes this feature module's data binding lookups fall through to the 12 mappers it lists in
 * collectDependencies, since it maps no layout itself. getDataBinder, in either form, ends by
 * returning null. getLayoutId returns 0 for any tag, and convertBrIdToString knows only id 0.
 */
package pl.lorletix.features.addcar;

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
    // Capacity 12 equals the number of mappers added below; each call returns a fresh list of
    // fresh instances.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.actions.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.analitycs.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.events.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.kioskanalytics.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.logger.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.network.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.permission.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.uicomponents.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.userprofile.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.utils.DataBinderMapperImpl());
    result.add(new pl.lorletix.pelnodex.mobi.android.yanosikproto.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so convertBrIdToString(0) is "_all" and, for example, 5 yields null
    // from SparseArray.get.
    return VariableNames.idToVariable.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // No layout is in the tag table, so this check is false for every layoutId and the method ends
    // at null.
    if (layoutsRequiringTag.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Only the first view's tag would be inspected; a null or empty array returns null before
    // views[0] is read.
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
    Integer tmpVal = LayoutIdMap.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class VariableNames {
    public static final SparseArray<String> idToVariable = new SparseArray<String>(1);

    static {
      idToVariable.put(0, "_all");
    }

    private VariableNames() {}
  }

  public static class LayoutIdMap {
    /**
     * Empty, so getLayoutId answers 0 for every tag, the same value it uses for a null tag.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(0);

    private LayoutIdMap() {}
  }
}
