/*
 * Base for reader parts, each attachable to a ReaderClient and destroyable.
 */
package reader.api;

import com.quatetix.reader.readerlib.ReaderClient;

public interface ReaderComponent extends Destroyable {

    void attach(ReaderClient client);
}
