// Stand-in for the Xamarin.Android runtime's mono.android.Runtime (a host program that can't be
// had here). It keeps what each peer registers; the n_ natives in the method tables stay unbound,
// since the managed code they forward to is not in this repository.
package mono.android;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Runtime {
    /** A peer's registration: its managed type name, Java class and method table. */
    public static final class Registration {
        public final String managedType;
        public final Class<?> javaClass;
        public final String methods;

        Registration(String managedType, Class<?> javaClass, String methods) {
            this.managedType = managedType;
            this.javaClass = javaClass;
            this.methods = methods;
        }
    }

    private static final Map<Class<?>, Registration> registered = new LinkedHashMap<>();

    private Runtime() {
    }

    public static synchronized void register(String managedType, Class<?> javaClass, String methods) {
        registered.put(javaClass, new Registration(managedType, javaClass, methods));
    }

    public static synchronized Registration registration(Class<?> javaClass) {
        return registered.get(javaClass);
    }
}
