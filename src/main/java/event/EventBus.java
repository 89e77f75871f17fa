/*
 * Declares a destroyable bus: post takes a non-null event object, and DataListener instances
 * register and unregister.
 */
package event;

import androidx.annotation.NonNull;

import com.quatetix.reader.readerlib.receiver.DataListener;

import reader.api.Destroyable;

public interface EventBus extends Destroyable {


    void post(@NonNull Object event);


    <T> void registerReceiver(DataListener<T> listener);


    <T> void unregisterReceiver(DataListener<T> listener);
}
