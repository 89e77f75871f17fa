/*
 * A data provider of a BookChapterInfo subtype whose getData must not return null; attach keeps
 * the inherited signature.
 */
package reader.api;

import androidx.annotation.NonNull;

import com.quatetix.reader.readerlib.ReaderClient;
import com.quatetix.reader.readerlib.model.BookChapterInfo;

public interface DataSource2<T extends BookChapterInfo> extends DataProvider<T> {


    @NonNull
    T getData();

    @Override
    void attach(ReaderClient client);
}
