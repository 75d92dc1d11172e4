/*
 * Declares the four callbacks an inform view fires when its point of interest is opened, closed,
 * minimized or dismissed.
 */
package pl.talrolor.client.mobi.android.common.newmap.inform

import app.poi.model2.AbstractPoi

interface InformActionListener {
    fun onInformOpened(inform: AbstractPoi)

    fun onInformClosed(inform: AbstractPoi)

    fun onInformMinimized(inform: AbstractPoi)

    fun onInformDismissed(inform: AbstractPoi)
}
