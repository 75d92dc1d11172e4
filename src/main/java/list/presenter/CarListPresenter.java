/*
 * Declares what a car list screen's presenter offers: setting, appending and clearing items,
 * selection mode, empty-state, loading and progress toggles, paging and refresh, and opening an
 * add form for a given CarAddType.
 */
package list.presenter;

import java.util.List;

import list.CarAddType;

public interface CarListPresenter {
    void setItems(List<Object> items);
    void addItems(List<Object> items);
    void clearItems();
    void setSelectionMode(boolean isEnabled);
    boolean isSelectionMode();
    void clearSelection();
    int getSelectedCount();
    void dismissDialog();
    void setEditable(boolean isEditable);
    void startSelection();
    void showEmptyState();
    void hideEmptyState();
    boolean hasMoreItems();
    int getItemCount();
    void setLoading(boolean isLoading);
    void showProgress(boolean isShow);
    void refresh();
    void setAddType(CarAddType addType);
    long getCarId();

    long getLastUpdateTime();

    /**
     * carId is an int here while getCarId returns long.
     */
    void openAddForm(int carId, int position, boolean editEnabled, CarAddType addType);

    boolean hasPendingChanges();

    boolean isLoaded();
}
