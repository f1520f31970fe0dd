// Stand-in for the response callback b.f.a.a.c of the small HTTP helper (b.f.a.a_2): the app's
// callbacks extend it and get the response body in a(String) on the main thread.
package b.f.a.a;

public abstract class c {
    public abstract void a(String response);
}
