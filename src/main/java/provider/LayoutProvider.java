/*
 * Contract exposing an item count and a no-argument build step.
 */
package provider;

public interface LayoutProvider {

    int getCount();

    void builder();

}
