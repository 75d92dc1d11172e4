package solroren.ui.carlimit

/**
 * Only showError and dismissError are required. bindErrorView defaults to doing nothing.
 */
interface SolrorenErrorView {
    fun bindErrorView() {}
    fun showError(message: String)
    fun dismissError()
    fun retryAction() {}
}
