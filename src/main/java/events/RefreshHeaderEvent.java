package events;

/** Asks a home page to redraw its header. */
public class RefreshHeaderEvent {
}
