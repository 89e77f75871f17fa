package app.event;

/**
 * Posted on the RxBus to make the bookshelf load its books again.
 */
public class ReloadEvent {
}
