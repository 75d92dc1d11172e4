/*
 * Single-method refresh hook, implemented by YuFragment.
 */
package app.cuk.events;

public interface YuRefreshable
{
    void refresh();
}
