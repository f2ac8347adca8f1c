package uploadevents;

/**
 * Posted on the app bus once a new avatar has been saved on the server.
 */
public class AvatarUpdatedEvent {
}
