// Stand-in for the Xamarin.Android runtime's mono.android.TypeManager (a host program that can't
// be had here). Activate would create the managed peer of a Java object; here it records the
// activation so that a peer can be constructed and its activation seen.
package mono.android;

import java.util.ArrayList;
import java.util.List;

public final class TypeManager {
    /** One call of Activate: the managed type, the constructor's managed signature, the arguments. */
    public static final class Activation {
        public final String managedType;
        public final String signature;
        public final Object instance;
        public final Object[] args;

        Activation(String managedType, String signature, Object instance, Object[] args) {
            this.managedType = managedType;
            this.signature = signature;
            this.instance = instance;
            this.args = args;
        }
    }

    private static final List<Activation> activations = new ArrayList<>();

    private TypeManager() {
    }

    public static synchronized void Activate(String managedType, String signature, Object instance, Object[] args) {
        activations.add(new Activation(managedType, signature, instance, args));
    }

    /** The activations recorded for one Java object, in order. */
    public static synchronized List<Activation> activationsOf(Object instance) {
        List<Activation> result = new ArrayList<>();
        for (Activation activation : activations) {
            if (activation.instance == instance) {
                result.add(activation);
            }
        }
        return result;
    }
}
