/*
 * Callback TabsPagerAdapter fires when every tab page has been instantiated.
 */
package app.coupon.base;

public interface TabsInstantiatedListener {

    public void onTabsInstantiated();

}
