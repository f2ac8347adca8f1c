package webevent;

/**
 * Asks an open post page to go back to its first page.
 */
public class FirstPageEvent {
}
