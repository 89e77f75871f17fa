/*
 * A reader component that receives a PageView through onModelUpdate.
 */
package reader.api;

import com.quatetix.reader.readerlib.model.PageView;

public interface ModelUpdateListener extends ReaderComponent {

    void onModelUpdate(PageView pageView);
}
