package app.event;

/**
 * Posted on the RxBus when the user signs in (or the account changes); screens that show account data reload.
 */
public class LoginSuccessEvent {
}
