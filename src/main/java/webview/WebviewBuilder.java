/*
 * Mutable holder for a web view's setup, filled by chained setters that each store one value and
 * return the builder, then read back through getters. Nothing is checked or copied: unset strings
 * and callbacks read back as null, the int as 0 and the booleans as false. JavaScript interfaces
 * are kept in insertion order under their names.
 */
package webview;

import java.util.LinkedHashMap;
import java.util.Map;

import syswebview.FileChooser;
import syswebview.RequestInterceptor;
import syswebview.UrlInterceptor;
import syswebview.WebClient;
import x5webview.X5FileChooser;
import x5webview.X5RequestInterceptor;
import x5webview.X5UrlInterceptor;
import x5webview.X5WebClient;

/**
 * Collects what a screen wants from its web view; IWebview.setWebviewBuilderWithBuild applies it.
 * The X5 callbacks are used by CustomWebviewX5, the system ones by CustomWebview.
 */
public class WebviewBuilder {
    private String siteUrl;
    private String userAgent;
    private String config;
    private String cacheKey;
    /**
     * Stays 0 unless set; the builder defines no named orientation values.
     */
    private int videoOrientation;
    /**
     * Primitive flags default to false, so each option stays off until its setter is called with
     * true.
     */
    private boolean jsEnabled;
    private boolean flashDisabled;
    private boolean overseaSite;
    /**
     * Keyed by interface name; a LinkedHashMap iterates in first-insertion order, and putting an
     * existing name again replaces the object but keeps its place.
     */
    private final Map<String, Object> javascriptInterfaces = new LinkedHashMap<>();
    private OnScrollChangedListener onScrollChangedListener;
    private X5FileChooser x5FileChooser;
    private X5UrlInterceptor x5UrlInterceptor;
    private X5WebClient x5WebClient;
    private X5RequestInterceptor x5RequestInterceptor;
    private FileChooser fileChooser;
    private UrlInterceptor urlInterceptor;
    private WebClient webClient;
    private RequestInterceptor requestInterceptor;

    /**
     * Each setter returns this so calls chain, as in new
     * WebviewBuilder().setSiteUrl(u).setJsEnabled(true); calling a setter again overwrites the
     * earlier value.
     */
    public WebviewBuilder setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
        return this;
    }

    public WebviewBuilder setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    public WebviewBuilder setConfig(String config) {
        this.config = config;
        return this;
    }

    public WebviewBuilder setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return this;
    }

    public WebviewBuilder setVideoOrientation(int videoOrientation) {
        this.videoOrientation = videoOrientation;
        return this;
    }

    public WebviewBuilder setJsEnabled(boolean jsEnabled) {
        this.jsEnabled = jsEnabled;
        return this;
    }

    public WebviewBuilder setFlashDisabled(boolean flashDisabled) {
        this.flashDisabled = flashDisabled;
        return this;
    }

    public WebviewBuilder setOverseaSite(boolean overseaSite) {
        this.overseaSite = overseaSite;
        return this;
    }

    /**
     * The object comes first in the arguments but the map is keyed by name; adding "app" twice
     * leaves only the second object under "app".
     */
    public WebviewBuilder addJavascriptInterface(Object object, String name) {
        javascriptInterfaces.put(name, object);
        return this;
    }

    /**
     * Stores the reference as given; passing null clears a listener set earlier. Every callback
     * setter below works the same way.
     */
    public WebviewBuilder setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.onScrollChangedListener = listener;
        return this;
    }

    public WebviewBuilder setX5FileChooser(X5FileChooser x5FileChooser) {
        this.x5FileChooser = x5FileChooser;
        return this;
    }

    public WebviewBuilder setX5UrlInterceptor(X5UrlInterceptor x5UrlInterceptor) {
        this.x5UrlInterceptor = x5UrlInterceptor;
        return this;
    }

    public WebviewBuilder setX5WebClient(X5WebClient x5WebClient) {
        this.x5WebClient = x5WebClient;
        return this;
    }

    public WebviewBuilder setX5RequestInterceptor(X5RequestInterceptor x5RequestInterceptor) {
        this.x5RequestInterceptor = x5RequestInterceptor;
        return this;
    }

    public WebviewBuilder setFileChooser(FileChooser fileChooser) {
        this.fileChooser = fileChooser;
        return this;
    }

    public WebviewBuilder setUrlInterceptor(UrlInterceptor urlInterceptor) {
        this.urlInterceptor = urlInterceptor;
        return this;
    }

    public WebviewBuilder setWebClient(WebClient webClient) {
        this.webClient = webClient;
        return this;
    }

    public WebviewBuilder setRequestInterceptor(RequestInterceptor requestInterceptor) {
        this.requestInterceptor = requestInterceptor;
        return this;
    }

    public String getSiteUrl() {
        return siteUrl;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getConfig() {
        return config;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public int getVideoOrientation() {
        return videoOrientation;
    }

    public boolean isJsEnabled() {
        return jsEnabled;
    }

    public boolean isFlashDisabled() {
        return flashDisabled;
    }

    public boolean isOverseaSite() {
        return overseaSite;
    }

    /**
     * Returns the builder's own map, not a copy, so changes made through it alter what the builder
     * holds.
     */
    public Map<String, Object> getJavascriptInterfaces() {
        return javascriptInterfaces;
    }

    public OnScrollChangedListener getOnScrollChangedListener() {
        return onScrollChangedListener;
    }

    /**
     * Like each callback getter below, returns null until its setter has been called, so a reader
     * needs a null check.
     */
    public X5FileChooser getX5FileChooser() {
        return x5FileChooser;
    }

    public X5UrlInterceptor getX5UrlInterceptor() {
        return x5UrlInterceptor;
    }

    public X5WebClient getX5WebClient() {
        return x5WebClient;
    }

    public X5RequestInterceptor getX5RequestInterceptor() {
        return x5RequestInterceptor;
    }

    public FileChooser getFileChooser() {
        return fileChooser;
    }

    public UrlInterceptor getUrlInterceptor() {
        return urlInterceptor;
    }

    public WebClient getWebClient() {
        return webClient;
    }

    /**
     * Null unless setRequestInterceptor was called with a value.
     */
    public RequestInterceptor getRequestInterceptor() {
        return requestInterceptor;
    }
}
