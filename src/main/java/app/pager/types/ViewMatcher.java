/*
 * Tests whether a top bar view is a signboard or thanks view, scanning a class list the same way
 * StatusFilter does.
 */
package app.pager.types;

import java.util.ArrayList;
import java.util.List;

import app.topbar.inform.TopBarInformView;
import app.topbar.inform2.TopBarSignboardInformView;
import app.topbar.inform2.TopbarThanksView;

public class ViewMatcher {

    public List<Class<? extends TopBarInformView>> viewTypes;

    {
        viewTypes = new ArrayList<>();
        viewTypes.add(TopBarSignboardInformView.class);
        viewTypes.add(TopbarThanksView.class);
    }

    /**
     * Returns a boxed Boolean; a null view or a view of any other class gives false.
     */
    public Boolean matchesView(TopBarInformView view) {
        for(Class<? extends TopBarInformView> viewClass : viewTypes){
            if(viewClass.isInstance(view)){
                return true;
            }
        }
        return false;
    }
}
