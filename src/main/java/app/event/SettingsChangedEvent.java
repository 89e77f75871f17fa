package app.event;

/**
 * Posted on the RxBus when a reader setting changed; the reader applies the settings again.
 */
public class SettingsChangedEvent {
}
