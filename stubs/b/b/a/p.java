// Stand-in for the setup entry b.b.a.p of the hosted cloud object service's SDK, called from
// EnhanceApplication. The hosted service can't be reached here: p only accepts the settings it is
// given; the objects come from C's in-process store.
package b.b.a;

import android.content.Context;

public class p {
    /** The kinds of server address the service has. */
    public enum a {
        API
    }

    public static void a(a kind, String url) {
    }

    public static void a(Context ctx, String id, String key) {
    }
}
