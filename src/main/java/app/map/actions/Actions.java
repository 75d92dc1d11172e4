/*
 * Base for a map configuration that fixes which fragment classes to use and whether the map and
 * navigation are enabled. Subclasses supply each value through a provide method. The constructor
 * calls all four providers once and caches the results, so later getter calls return those stored
 * values without calling the providers again.
 */
package app.map.actions;

import kotlin.Deprecated;

import app.map.view.BaseMapFragment;

public abstract class Actions {

  private final Class<? extends BaseMapFragment> fragmentClass;
  private final Class<? extends BaseMapFragment> staticFragmentClass;
  private final boolean mapEnabled;
  private final boolean navigationEnabled;

  /**
   * The provide methods run during this superclass constructor, before any subclass field
   * initializers, so they must not depend on subclass instance fields.
   */
  public Actions() {
    this.fragmentClass = provideFragmentClass();
    this.staticFragmentClass = provideStaticFragmentClass();
    this.mapEnabled = provideMapEnabled();
    this.navigationEnabled = provideNavigationEnabled();
  }

  public Class<? extends BaseMapFragment> getFragmentClass() {
    return fragmentClass;
  }

  @Deprecated(message = "Use Actions.getMapboxStaticFragment()")
  public Class<? extends BaseMapFragment> getStaticFragmentClass() {
    return staticFragmentClass;
  }

  public boolean isMapEnabled() {
    return mapEnabled;
  }

  public boolean isNavigationEnabled() {
    return navigationEnabled;
  }

  //Impl
  public abstract Class<? extends BaseMapFragment> provideFragmentClass();

  public abstract Class<? extends BaseMapFragment> provideStaticFragmentClass();

  public abstract boolean provideMapEnabled();

  public abstract boolean provideNavigationEnabled();
}
