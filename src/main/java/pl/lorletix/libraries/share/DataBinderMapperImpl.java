/*
 * Handles this module's data-binding lookups and names four further mappers: baseAdapters,
 * actions, events and utils. Its own tag map is empty and only binding id 0 has a name. No layout
 * requires a tagged root view, so both binder methods return null whatever layout id they get.
 */
package pl.lorletix.libraries.share;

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
   * Positive values would mark layouts whose root view needs a tag; the table starts empty.
   */
  private static final SparseIntArray layoutsRequiringTag;

  static {
    int initialCapacity = 0;
    layoutsRequiringTag = new SparseIntArray(initialCapacity);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 equals the number of mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.actions.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.events.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.utils.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    // The same 0 covers both a null tag and an unmatched one.
    int notFound = 0;
    if(tag == null) {
      return notFound;
    }
    // A missing key comes back as null and is mapped to 0, avoiding a null unboxing.
    Integer result = TagIdLookup.tagToLayoutId.get(tag);
    return result!=null?result:notFound;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Absent ids return null from SparseArray.get.
    return LocalIdNameLookup.idToName.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    {
      // The view is dereferenced only for a marked layout; for unmarked ids, which here means all
      // of them, null is returned.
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
      // Each test short-circuits, so view[0] is read only after the array is known to be non-null
      // and non-empty and the layout is marked.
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
      // For example, id 0 resolves to "_all" and id 3 to null.
      idToName.put(0, "_all");
    }
  }
}
