package music.nd.host;

import java.lang.reflect.Field;

/** Makes an instance of a class whose constructor needs a host service that is missing here. */
final class Unsafe {
    static <T> T allocate(Class<T> cls) {
        try {
            Field f = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
            f.setAccessible(true);
            Object unsafe = f.get(null);
            T instance = cls.cast(unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, cls));
            // The constructor would have attached the instance's shadow, through which its shadowed methods run
            // (a class Robolectric leaves uninstrumented has none).
            if (java.util.Arrays.stream(cls.getDeclaredFields()).noneMatch(f2 -> f2.getName().equals("__robo_data__"))) return instance;
            Field data = cls.getDeclaredField("__robo_data__");
            data.setAccessible(true);
            data.set(instance, org.robolectric.internal.bytecode.RobolectricInternals.getShadowCreator(cls).invoke(instance));
            return instance;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }
}
