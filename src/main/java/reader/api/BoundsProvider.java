/*
 * A data provider of Rect values, with a getter for its bounds.
 */
package reader.api;

import android.graphics.Rect;

public interface BoundsProvider extends DataProvider<Rect> {

    Rect getBounds();
}
