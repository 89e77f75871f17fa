/*
 * Holds one boxed Long id, which may be null, behind a getter and setter.
 */
package app.event;

public class IdEvent {
    private Long value ;

    public IdEvent(Long value) {
        this.value = value;
    }

    public Long getValue() {
        return value;
    }

    public void setValue(Long value) {
        this.value = value;
    }
}
