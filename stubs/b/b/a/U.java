// Stand-in for the lookup callback b.b.a.U of the hosted cloud object service's SDK: a(obj, null)
// with the object found, or a(null, exception) when the lookup failed; called on the main thread.
package b.b.a;

public abstract class U<T> {
    public abstract void a(T obj, h exception);
}
