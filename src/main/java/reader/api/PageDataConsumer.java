/*
 * A reader component that receives PageFlipArgs through onPageData.
 */
package reader.api;

import com.quatetix.reader.readerlib.model.PageFlipArgs;

public interface PageDataConsumer extends ReaderComponent {

    void onPageData(PageFlipArgs pageFlipArgs);
}
