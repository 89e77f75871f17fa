/*
 * Delivers posted events to listeners keyed by the event's class name, with two maps kept in step.
 * Registering reads the event class from the listener's first generic interface and adds the
 * listener to both maps. Post calls accept on each listener stored under the event's exact runtime
 * class name, and unregistering removes the listener from both maps.
 */
package event;

import androidx.annotation.NonNull;

import com.quatetix.reader.readerlib.receiver.DataListener;

import app.ui.util.Logger2;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class EventBusImpl implements EventBus {

    /**
     * Maps an event class name to its listeners; a HashSet stores the same listener once per name.
     */
    private final HashMap<String, Set<DataListener<Object>>> receiversByEvent =
            new HashMap<>();
    /**
     * Reverse map from each listener to the one class name it was last registered under;
     * unregister uses it to find the set.
     */
    private final HashMap<DataListener<Object>, String> eventByReceiver =
            new HashMap<>();

    @Override
    public void post(@NonNull Object event) {

        Class<?> aClass = event.getClass();
        // The lookup is keyed by the exact runtime class, so listeners registered for a superclass
        // or interface of the event do not receive it.
        String name = aClass.getName();

        // 1. 根据事件类型 找到对应事件 接收者
        Set<DataListener<Object>> eventReceiverList = receiversByEvent.get(name);

        if (eventReceiverList == null) {
            return;
        }
        // 2. 遍历事件接收者
        for (DataListener<Object> eventReceiver : eventReceiverList) {
            // 3. 分发
            eventReceiver.accept(event);
        }
    }

    @Override
    public void destroy() {
        receiversByEvent.clear();
        eventByReceiver.clear();
    }

    @Override
    public <T> void registerReceiver(DataListener<T> listener) {

        // Only interfaces declared directly by the listener's own class are returned, so a class
        // that merely extends an implementing class yields none and is rejected.
        Type[] genericInterfaces = listener.getClass().getGenericInterfaces();//获得API/接口
        if (genericInterfaces.length == 0) {
            Logger2.logFormat("fail to register,receiver =%s has no generic interfaces ", listener);
            return;
        }
        // Index 0 is taken, so DataListener has to be the first interface the class declares.
        Type type = genericInterfaces[0];
        if (type instanceof ParameterizedType) {

            // For a class implementing DataListener<String>, this is String.class, and the
            // listener is stored under "java.lang.String".
            Type dataEntity = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (dataEntity == Object.class) {
                Logger2.logFormat("fail to register,receiver =%s has Object ParameterizedType ", listener);
                return;
            }
            if (!(dataEntity instanceof Class)) {
                Logger2.logFormat("fail to register,receiver =%s, type = %s is not Class ", listener, dataEntity);
                return;
            }
            // 3. 按事件类型注册 receiver
            Class<?> aClass = (Class<?>) dataEntity;
            //noinspection unchecked
            registerReceiver(aClass, listener);
        } else {
            Logger2.logFormat("fail to register,receiver =%s has no ParameterizedType ", listener);
        }

    }

    @Override
    public <T> void unregisterReceiver(DataListener<T> listener) {
        String s = eventByReceiver.get(listener);
        if (s != null && receiversByEvent.containsKey(s)) {
            // 只移除当前接收者,同一事件的其他接收者保留
            Set<DataListener<Object>> eventReceiverList = receiversByEvent.get(s);
            eventReceiverList.remove(listener);
            // Removing an emptied set lets post return early for that class.
            if (eventReceiverList.isEmpty()) {
                receiversByEvent.remove(s);
            }
            eventByReceiver.remove(listener);
        }
    }

    private synchronized void registerReceiver(
            @NonNull Class<?> eventClass,
            @NonNull DataListener eventReceiver) {
        // 1. 记录 每个type 对应的事件接收者
        String name = eventClass.getName();    //获取事件的全限定名
        eventByReceiver.put(eventReceiver, name);
        Set<DataListener<Object>> eventReceiverList = receiversByEvent.get(name);
        if (eventReceiverList == null) {
            eventReceiverList = new HashSet<>();
            receiversByEvent.put(name, eventReceiverList);
        }
        eventReceiverList.add(eventReceiver);
    }
}
