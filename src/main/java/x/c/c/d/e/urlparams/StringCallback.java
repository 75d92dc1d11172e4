/*
 * Callback that receives a single string value through onValue.
 */
package x.c.c.d.e.urlparams;

public interface StringCallback {
    void onValue(String string);
}
