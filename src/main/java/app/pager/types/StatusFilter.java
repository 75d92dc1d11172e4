/*
 * Base for the type filters. Subclasses fill acceptedTypes in instance initializers, matchesFilter
 * tests one status against that list, and filterStatuses copies the matching statuses into a new
 * deque in input order without changing the input.
 */
package app.pager.types;

import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

import app.poi.model2.AbstractPoi;

public abstract class StatusFilter<T extends AbstractPoi> {
    public List<Class<? extends AbstractPoi>> acceptedTypes = new ArrayList<>();

    public boolean matchesFilter(AbstractPoi informStatus){
        for (Class<? extends AbstractPoi> acceptedClass: acceptedTypes)
        {
            // Class.isInstance is false for null, so a null status never matches; instances of
            // subclasses of a listed class do match.
            if(acceptedClass.isInstance(informStatus)){
                return true;
            }
        }
        return false;
    }

    public Deque<T> filterStatuses(Deque<AbstractPoi> s){
        Deque<T> statuses = new LinkedList<>();
        for(AbstractPoi status : s){
            if(matchesFilter(status)){
                statuses.add((T)status);
            }
        }
        return statuses;
    };
}
