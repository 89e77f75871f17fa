package app.state;

/**
 * A holder ComponentProvider creates once and hands out; no caller reads or sets anything on it yet.
 */
public class QuadIndexState {
}
