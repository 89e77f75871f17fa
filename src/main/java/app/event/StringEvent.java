/*
 * Holds one string in a public field set by the constructor.
 */
package app.event;

public class StringEvent {

    public String content;

    public StringEvent(String content) {
        this.content = content;
    }
}
