package nativeloader;

import java.util.concurrent.atomic.AtomicBoolean;

public class NativeLibLoader {

    private static AtomicBoolean loaded = new AtomicBoolean(false);

    public static synchronized void loadLibraryOnce( String libName) {
        // A call made while another load is still running waits for it to finish.
        if (loaded.compareAndSet(false, true)) { // 加载期间置为TRUE,加载完成后复位为FALSE
            try {
                System.loadLibrary(libName);
            } finally {
                loaded.set(false);
            }
        }
    }
}
