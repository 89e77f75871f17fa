/*
 * Declares a single destroy method, extended by the bus and reader interfaces.
 */
package reader.api;

public interface Destroyable {

    void destroy();
}
