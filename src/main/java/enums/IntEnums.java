package enums;

/** The values of an enum kept as its ordinals counted from 1. */
public final class IntEnums {
    private IntEnums() {
    }

    /** The values 1..count, in order. */
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
