/*
 * Lets this module take part in data binding resolution, with names for binding ids, a
 * tag-to-layout lookup and a tag check before binding. collectDependencies hands back fifteen
 * other modules' mappers, so lookups this module cannot answer are served by them. Its own tables
 * are near empty: only binding id 0 has a name, and no layout needs a tag. With them, neither
 * binder method builds a binding.
 */
package pl.lorletix.features.adsbanners;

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
  private static final SparseIntArray layoutsRequiringTag = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 15 equals the number of add calls below. If a module is added or
    // removed, this count and the list should change together.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(15);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.actions.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.analitycs.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.events.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.glide.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.kioskanalytics.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.logger.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.login.common.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.network.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.preferences.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.servicescomponents.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.uicomponents.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.userprofile.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.utils.DataBinderMapperImpl());
    result.add(new pl.lorletix.pelnodex.mobi.android.yanosikproto.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The lookup returns null for any id other than 0. For example, 0 gives "_all", while 3 gives
    // null.
    return BindingNames.namesById.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(
      DataBindingComponent bindingComponent, View view, int localLayoutId) {
    // layoutsRequiringTag is empty, so get returns SparseIntArray's default of 0 for any id. As a
    // result the tag check is skipped and the method returns null without touching view.
    if (layoutsRequiringTag.get(localLayoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(
      DataBindingComponent bindingComponent, View[] views, int localLayoutId) {
    // A null or empty array is handled before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
        return null;
    }
    // Only the first view's tag is checked, and only for layouts listed in the table. None are
    // listed here.
    if (layoutsRequiringTag.get(localLayoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, so HashMap.get is never asked about a null key.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = TagIdLookup.idsByTag.get(tag);
    // An unknown tag gives a null Integer here, which is mapped to 0 instead of being unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class TagIdLookup {
    /**
     * This map is public and starts empty; a lookup on it returns null until entries are added.
     */
    public static final HashMap<String, Integer> idsByTag;
    static {
      idsByTag = new HashMap<String, Integer>(0);
    }

    private TagIdLookup() {}
  }

  public static class BindingNames {
    public static final SparseArray<String> namesById;
    static {
      namesById = new SparseArray<String>(1);
      namesById.put(0, "_all");
    }

    private BindingNames() {}
  }
}
