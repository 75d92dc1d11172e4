/*
 * Gives the data-binding framework this module's layout lookups, of which there are none. The tag
 * table and the tag-to-layout map start empty and nothing fills them, so both getDataBinder
 * overloads end by returning null and getLayoutId returns 0. The framework reaches working binders
 * through the nine mappers that collectDependencies returns, and convertBrIdToString knows only id
 * 0.
 */
package pl.lorletix.features.avatar;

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
   * Stays empty, so get returns 0 for any layout id; the "> 0" tag checks rely on that default to
   * skip layouts this module does not own.
   */
  private static final SparseIntArray layoutsRequiringTag = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.analitycs.DataBinderMapperImpl());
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
    // Id 0 maps to "_all"; every other id gives null.
    return IdNameMap.idNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View v,
      int layoutId) {
    int localizedLayoutId = layoutsRequiringTag.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = v.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Guards the views[0] read below; a null or zero-length array returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutsRequiringTag.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 before the map is touched.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = TagLayoutMap.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class TagLayoutMap {

    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(0);

    private TagLayoutMap() {}
  }

  public static class IdNameMap {

    /**
     * Sized for one entry, which the static block fills with the catch-all name for id 0.
     */
    public static final SparseArray<String> idNames = new SparseArray<String>(1);

    static {
      idNames.put(0, "_all");
    }

    private IdNameMap() {}
  }
}
