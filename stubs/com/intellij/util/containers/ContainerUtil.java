// Stand-in for the host IDE API: collection utilities.
package com.intellij.util.containers;

import com.intellij.openapi.util.Condition;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;

public final class ContainerUtil {
    private ContainerUtil() {
    }

    public static <T> List<T> filter(T[] values, Condition<? super T> condition) {
        List<T> result = new ArrayList<>();
        for (T value : values) {
            if (condition.value(value)) {
                result.add(value);
            }
        }
        return result;
    }

    public static <T, V> List<V> map(Collection<? extends T> collection, Function<? super T, ? extends V> function) {
        List<V> result = new ArrayList<>(collection.size());
        for (T value : collection) {
            result.add(function.apply(value));
        }
        return result;
    }
}
