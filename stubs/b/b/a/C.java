// Stand-in for the object query b.b.a.C of the hosted cloud object service's SDK, called from
// WelcomeActivity. The hosted service can't be reached here: a(objectId, callback) looks the object
// up in an in-process store, empty unless put(...) fills it (a test does), and answers on the main
// thread.
package b.b.a;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class C<T extends u> {
    private static final Map<String, u> store = new HashMap<>();

    private final String className;

    public C(String className) {
        this.className = className;
    }

    /** Stores obj as the object objectId of the class className. */
    public static void put(String className, String objectId, u obj) {
        store.put(className + "/" + objectId, obj);
    }

    /** Empties the store. */
    public static void clear() {
        store.clear();
    }

    @SuppressWarnings("unchecked")
    public void a(String objectId, U<T> callback) {
        T obj = (T) store.get(className + "/" + objectId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (obj != null) {
                callback.a(obj, null);
            } else {
                callback.a(null, new h("No " + className + " object with id " + objectId));
            }
        });
    }
}
