package solroren.ui.carlimit

/**
 * Only showError is required. bindErrorView, dismissError and retryAction default to doing nothing.
 */
interface SolrorenErrorView {
    fun bindErrorView() {}
    fun showError(message: String)
    fun dismissError() {}
    fun retryAction() {}
}
