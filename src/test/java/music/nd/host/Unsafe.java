package music.nd.host;

import java.lang.reflect.Field;

/** Makes an instance of a class whose constructor needs a host service that is missing here. */
final class Unsafe {
    static <T> T allocate(Class<T> cls) {
        try {
            Field f = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
            f.setAccessible(true);
            Object unsafe = f.get(null);
            return cls.cast(unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, cls));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
