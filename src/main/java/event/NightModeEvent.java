package event;

/** Posted on the app bus when the app's night mode changes. */
public class NightModeEvent {
}
