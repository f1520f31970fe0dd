// Stand-in for the error type b.b.a.h of the hosted cloud object service's SDK, handed to U's
// callback when a lookup fails.
package b.b.a;

public class h extends Exception {
    public h(String message) {
        super(message);
    }
}
