package events;

/** Asks a home page to reload its data. */
public class ReloadEvent {
}
