/*
 * Text and background colors plus press and release hooks; implemented here by MarkingSpan and
 * MarkingStyle.
 */
package text.marking;

public interface MarkingCallback {
    int getTextColor();

    void onRelease();

    void onPress();

    int getBackgroundColor();
}
