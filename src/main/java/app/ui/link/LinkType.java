package app.ui.link;

/**
 * What a legal link opens; TlvUtils.loadUrl branches on the position: 0 a PDF, 1 a web page.
 */
public enum LinkType {
    PDF,
    WEB_PAGE
}
