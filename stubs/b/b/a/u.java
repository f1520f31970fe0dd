// Stand-in for the cloud object b.b.a.u of the hosted cloud object service's SDK: a stored object
// whose string fields are read with b(key). put(key, value) sets a field (for tests that fill C's
// store).
package b.b.a;

import java.util.HashMap;
import java.util.Map;

public class u {
    private final Map<String, String> fields = new HashMap<>();

    public void put(String key, String value) {
        fields.put(key, value);
    }

    /** The field's string value, or null when the object has no such field. */
    public String b(String key) {
        return fields.get(key);
    }
}
