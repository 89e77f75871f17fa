/*
 * Declares an empty final class with no fields or methods.
 */
package kotlinx.coroutines.channels;

public final class o_2 {
}
