package webevent;

/**
 * Asks every open post page to reload.
 */
public class WebviewRefreshEvent {
}
