package u4fd.u3d38.u4fd.u648;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Captures a generic type: {@code new u348c_2<List<X>>() {}.getType()} gives {@code List<X>}.
 */
public abstract class u348c_2<T> {

    public Type getType() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
