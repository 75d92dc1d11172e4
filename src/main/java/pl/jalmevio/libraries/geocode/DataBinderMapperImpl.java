/*
 * Supplies a data-binding mapper for a module that has no bound layouts of its own. It lists seven
 * other mappers for the framework to consult, and it names the single binding id 0 as "_all".
 * TAG_REQUIRED_LAYOUTS and TAG_IDS are both empty. As a result, getLayoutId returns 0 for every
 * tag and both getDataBinder overloads return null without throwing.
 */
package pl.jalmevio.libraries.geocode;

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
   * Empty, so get returns its default 0 for any layout id and the tag checks below never fire.
   */
  private static final SparseIntArray TAG_REQUIRED_LAYOUTS = new SparseIntArray(0);
  
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 7 matches the seven mappers added below, and the list keeps them in the order they
    // are added.
    ArrayList<DataBinderMapper> dependencies = new ArrayList<DataBinderMapper>(7);
    dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    dependencies.add(new com.mapbox.mapboxsdk.DataBinderMapperImpl());
    dependencies.add(new pl.lorletix.libraries.events.DataBinderMapperImpl());
    dependencies.add(new pl.lorletix.libraries.logger.DataBinderMapperImpl());
    dependencies.add(new pl.lorletix.libraries.preferences.DataBinderMapperImpl());
    dependencies.add(new pl.lorletix.libraries.uicomponents.DataBinderMapperImpl());
    dependencies.add(new pl.lorletix.libraries.utils.DataBinderMapperImpl());
    return dependencies;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id except 0, the only one registered.
    return BindingNames.NAMES_BY_ID.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layout listed here with a positive value would make a view without a tag fail instead of
    // returning null.
    if(TAG_REQUIRED_LAYOUTS.get(layoutId) > 0
        && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Only the first view's tag is checked, and a null or empty array skips the check entirely.
    if(views != null && views.length != 0
        && TAG_REQUIRED_LAYOUTS.get(layoutId) > 0
        && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both come out as 0.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = TagIds.TAG_IDS.get(tag);
    // The null check guards against unboxing a missing entry.
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class TagIds {
    public static final HashMap<String, Integer> TAG_IDS = new HashMap<String, Integer>(0);

    private TagIds() {
    }
  }

  public static class BindingNames {
    public static final SparseArray<String> NAMES_BY_ID = new SparseArray<String>(1);

    static {
      NAMES_BY_ID.put(0, "_all");
    }

    private BindingNames() {
    }
  }
}
