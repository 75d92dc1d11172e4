/*
 * Controls for a collapsible panel and its toolbar, plus access to the panel's TabLayout.
 */
package app.dashboard.view.panel;

import com.google.android.material.tabs.TabLayout;

/**
 * The abstract and public modifiers are implicit on interfaces and their methods, so they change
 * nothing here.
 */
public abstract interface PanelCallbacks
{
  public abstract TabLayout getTabLayout();

  public abstract void setExpanded(boolean expand);

  public abstract void setPanelVisible(boolean visible);

  public abstract void setToolbarScrollable(boolean scrollable);

  public abstract void setCollapsingEnabled(boolean enabled);

  public abstract void setElevationEnabled(boolean enabled);

  public abstract void setBackButtonVisible(boolean visible);

  public abstract void setMenuVisible(boolean visible);

  public abstract void setSwipeEnabled(boolean enabled);
}
