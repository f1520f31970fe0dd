// Stand-in for the setup entry b.b.a.p of the hosted cloud object service's SDK, called from
// EnhanceApplication. The hosted service can't be reached here: p only records the settings it is
// given; the objects come from C's in-process store.
package b.b.a;

import android.content.Context;

import java.util.EnumMap;
import java.util.Map;

public class p {
    /** The kinds of server address the service has. */
    public enum a {
        API
    }

    static final Map<a, String> serverUrls = new EnumMap<>(a.class);
    static Context context;
    static String appId;
    static String appKey;

    public static void a(a kind, String url) {
        serverUrls.put(kind, url);
    }

    public static void a(Context ctx, String id, String key) {
        context = ctx.getApplicationContext();
        appId = id;
        appKey = key;
    }
}
