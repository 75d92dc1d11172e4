package app.dashboard.view.panel;

import com.google.android.material.tabs.TabLayout;

/**
 * DefaultDashboardView implements these as no-ops, and its getTabLayout returns null.
 */
public abstract interface PanelCallbacks
{
  public abstract TabLayout getTabLayout();

  public abstract void setExpanded(boolean expand);

  public abstract void setPanelVisible(boolean visible);
}
