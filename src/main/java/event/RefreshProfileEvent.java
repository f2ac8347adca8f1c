package event;

/** The user's dating profile changed: profile pages load it again. */
public class RefreshProfileEvent {
}
