package e5;

import w2.e_2;

/** Stand-in for Firebase's task executors (not served). */
public final class i_2 {
    public static final e_2 a = new e_2();
}
