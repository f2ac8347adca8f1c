package postevent;

/**
 * Old post-page event kept only so that existing subscribers still compile; nothing posts it.
 */
public class DeprecatedPostEvent {
}
