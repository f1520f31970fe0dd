// Stand-in for an unnamed library's annotation b.h.a.a.a_2, put on BaseActivity. What the library
// does with it can't be told from its callers: it marks the class and changes nothing.
package b.h.a;

public class a {
    public @interface a_2 {
    }
}
