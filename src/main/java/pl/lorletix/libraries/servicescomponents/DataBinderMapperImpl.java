/*
 * Serves this module's data-binding lookups and passes on two further mappers, baseAdapters and
 * logger. All the local tables are empty except the name table, so any tag maps to 0, and both
 * binder methods return null without throwing, since no layout is marked as needing a tag.
 */
package pl.lorletix.libraries.servicescomponents;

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
  /**
   * A layout id maps to a positive value when its root view must be tagged; it is empty here.
   */
  private static final SparseIntArray layoutsRequiringTag;

  static {
    int initialCapacity = 0;
    layoutsRequiringTag = new SparseIntArray(initialCapacity);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 fits the two mappers listed.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.logger.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    // Unknown and null tags both yield 0.
    int notFound = 0;
    if(tag == null) {
      return notFound;
    }
    // A null lookup result is turned into 0 rather than being unboxed.
    Integer result = TagIdLookup.tagToLayoutId.get(tag);
    return result!=null?result:notFound;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // This yields "_all" for id 0 and null for every other id.
    return LocalIdNameLookup.idToName.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    {
      // Since get returns 0 for any id, the tag test is skipped and null follows.
      if(layoutsRequiringTag.get(layoutId)>0) {
        if(view.getTag()==null) {
          throw new RuntimeException("view must have a tag");
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] view, int layoutId) {
    {
      // A null or empty array returns null before view[0] is indexed.
      if(view==null||view.length==0||layoutsRequiringTag.get(layoutId)<=0||view[0].getTag()!=null){
        return null;
      }
      throw new RuntimeException("view must have a tag");
    }
  }

  public static class TagIdLookup {
    public static final HashMap<String, Integer> tagToLayoutId;

    private TagIdLookup() {
    }

    static {
      tagToLayoutId = new HashMap<String, Integer>(0);
    }
  }

  public static class LocalIdNameLookup {
    public static final SparseArray<String> idToName;

    private LocalIdNameLookup() {
    }

    static {
      idToName = new SparseArray<String>(1);
      // Id 0 is the only named entry.
      idToName.put(0, "_all");
    }
  }
}
