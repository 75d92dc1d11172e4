/*
 * Lets a DvrController serve as a DvrDialog.PreviewHost by forwarding each call one-to-one;
 * release maps to onSaveClick, so the dialog's save flow triggers the controller's save.
 */
package dvr.panel.dialog

import android.view.SurfaceHolder
import android.view.View

import pl.lorletix.pelnodex.mobi.android.dvr.controller.DvrController

class PreviewHostAdapter<T : View>(private val dvrController: DvrController<T>) :
    DvrDialog.PreviewHost<T> {

    override fun createView(): T = dvrController.createView()

    override fun setSurface(holder: SurfaceHolder?) = dvrController.setSurfaceHolder(holder)

    override fun resume() = dvrController.onResume()

    override fun release() = dvrController.onSaveClick()

}
