/*
 * Resolves data-binding classes for the two list-item layouts in this module and lists the mappers
 * of the libraries it depends on. A layout resource id is first turned into a small local code, 1
 * or 2. The root view's tag must then match the exact tag string for that layout before the
 * binding class is built. LayoutTags maps tag strings back to layout ids, and DataBindingVariables
 * maps binding-variable ids to their names. Both are filled once in static blocks.
 */
package pl.lorletix.features.terms;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import terms.binding.ItemClauseLinkBindingImpl;
import terms.binding.ItemCompanyListBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_ITEMCLAUSELINK = 1;

  private static final int LAYOUT_ITEMCOMPANYLIST = 2;

  /**
   * Maps R.layout ids to the local codes used in the switch. SparseIntArray.get returns 0 for an
   * unknown id, and no local code is 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_clause_link, LAYOUT_ITEMCLAUSELINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_company_list, LAYOUT_ITEMCOMPANYLIST);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 9 equals the number of dependency mappers added. Each one handles layouts
    // from its own library module.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.actions.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.analitycs.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.logger.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.network.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.uicomponents.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.userprofile.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.utils.DataBinderMapperImpl());
    result.add(new pl.lorletix.pelnodex.mobi.android.yanosikproto.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An unknown id returns null, because SparseArray.get has no default here.
    return DataBindingVariables.idToVariableName.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout that is not in the lookup gives 0 and falls through to return null. A view with a
    // tag that does not match its known layout throws instead.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMCLAUSELINK: {
          // Only the exact tag "layout/item_clause_link_0" is accepted. Any other non-null tag on
          // this layout throws IllegalArgumentException.
          if("layout/item_clause_link_0".equals(tag)) {
            return new ItemClauseLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_clause_link is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMPANYLIST: {
          if("layout/item_company_list_0".equals(tag)) {
            return new ItemCompanyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_company_list is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup. For a known layout, the first view
    // must carry a tag or this throws. In every other case the method returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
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
    // For example, "layout/item_company_list_0" gives R.layout.item_company_list. An unmapped tag
    // gives 0, the same as a null tag.
    Integer tmpVal = LayoutTags.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class LayoutTags {

    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(2);

    static {
      tagToLayoutId.put("layout/item_clause_link_0", R.layout.item_clause_link);
      tagToLayoutId.put("layout/item_company_list_0", R.layout.item_company_list);
    }

    private LayoutTags() {
    }
  }

  public static class DataBindingVariables {

    public static final SparseArray<String> idToVariableName = new SparseArray<String>(2);

    static {
      idToVariableName.put(0, "_all");
      idToVariableName.put(1, "item");
    }

    private DataBindingVariables() {
    }
  }
}
