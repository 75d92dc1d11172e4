/*
 * Controller that forwards init to its delegate's init and release to its unit. The delegate comes
 * from createDelegate, called once from this constructor.
 */
package ui.controller;

import ui.lifecycle.Lifecycle;

public abstract class BaseController<K extends Lifecycle> implements Controller {

    public final K delegate;

    public BaseController() {
        // Runs before subclass field initializers, so createDelegate cannot rely on them.
        delegate = createDelegate();
    }

    @Override
    public void release() {
        delegate.unit();
    }

    @Override
    public void init() {
        delegate.init();
    }

    public abstract K createDelegate();
}
