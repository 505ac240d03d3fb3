package priority;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Set;

import transport.Priority;

public final class PriorityMapping {

    private static SparseArray<Priority> prioritiesByValue = new SparseArray<>();
    private static HashMap<Priority, Integer> valuesByPriority = new HashMap<>();

    static {
        // Each Priority needs a unique value, or the reverse lookup loses one.
        valuesByPriority.put(Priority.DEFAULT, 0);
        valuesByPriority.put(Priority.VERY_LOW, 1);
        valuesByPriority.put(Priority.HIGHEST, 2);

        Set<Priority> priorities = valuesByPriority.keySet();
        for (Priority priority : priorities) {
            // HashMap key order is unsorted, so append may fall back to a sorted insert.
            prioritiesByValue.append(valuesByPriority.get(priority), priority);
        }
    }

    public static int priorityToValue(Priority priority) {
        Integer value = valuesByPriority.get(priority);
        // Reached for a Priority not put above, including null.
        if (value == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }
        return value.intValue();
    }

    public static Priority priorityFromValue(int value) {
        Priority priority = prioritiesByValue.get(value);
        // Any value other than 0, 1 or 2 is rejected.
        if (priority == null) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return priority;
    }
}
