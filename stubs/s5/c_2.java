package s5;

/** Stand-in for TedPermission's helpers (not served). */
public final class c_2 {
    /** Whether the array is null or empty. */
    public static boolean H(Object[] array) {
        return array == null || array.length == 0;
    }
}
