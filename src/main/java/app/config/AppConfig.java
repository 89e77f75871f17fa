/*
 * Holds one compile-time flag, ENABLED, which is fixed at true.
 */
package app.config;

public final class AppConfig {

    public static final boolean ENABLED = true;

}
