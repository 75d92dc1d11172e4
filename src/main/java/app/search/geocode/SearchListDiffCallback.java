/*
 * Tells DiffUtil how two lists of strings differ: sizes come from the lists, items match when
 * their hash codes are equal, and contents match when the strings are equal.
 */
package app.search.geocode;

import androidx.annotation.Nullable;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public class SearchListDiffCallback extends DiffUtil.Callback {

    public List<String> oldList;
    public List<String> newList;

    public SearchListDiffCallback(List<String> oldSearchList, List<String> newSearchList) {
        oldList = oldSearchList;
        newList = newSearchList;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return oldList.get(oldItemPosition).hashCode() == newList.get(newItemPosition).hashCode();
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // The superclass default gives no payload, so changes carry no partial-update data.
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }
}
