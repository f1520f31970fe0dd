// Stand-in for an unnamed library's b.h.a.c, called once from EnhanceApplication. What the library
// does can't be told from its callers: this member accepts its argument and changes nothing.
package b.h.a;

import android.app.Application;

public class c {
    public static void a(Application application) {
    }
}
