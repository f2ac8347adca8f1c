package webview;

/**
 * Holds the web view a screen chose (X5 or system), so the screen talks to it through IWebview
 * only.
 */
public class WebviewStrategy {
    private final IWebview webview;

    public WebviewStrategy(IWebview webview) {
        this.webview = webview;
    }

    public IWebview getWebview() {
        return webview;
    }
}
