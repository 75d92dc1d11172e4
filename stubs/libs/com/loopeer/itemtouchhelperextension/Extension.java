// Stand-in for com.loopeer:itemtouchhelper-extension (served by no registry): a row that a swipe
// opens only as far as its action buttons reach.
package com.loopeer.itemtouchhelperextension;

public interface Extension {
    /** Width in px that a swipe reveals (the row's action buttons). */
    float getActionWidth();
}
