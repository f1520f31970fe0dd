// Stand-in for an unnamed library's b.h.a.c_2, called from MainActivity.onCreate. What the library
// does can't be told from its callers: this member accepts its arguments and changes nothing.
package b.h.a;

import android.app.Activity;

public class c_2 {
    public static void a(Activity activity, boolean flag) {
    }
}
