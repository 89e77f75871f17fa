/*
 * A reader component that takes nullable DATA through setData and registers listeners for that
 * type.
 */
package reader.api;

import androidx.annotation.Nullable;

import com.quatetix.reader.readerlib.receiver.DataListener;

public interface DataProvider<DATA> extends ReaderComponent {


    void registerReceiver(DataListener<DATA> listener);


    void setData(@Nullable DATA data);
}
