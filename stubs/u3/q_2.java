package u3;

import com.google.android.gms.internal.ads.lf;

/** Stand-in for Google Mobile Ads (not served): reads the SDK's flags. */
public final class q_2 {
    public static final q_2 d = new q_2();
    public final Flags c = new Flags();

    public static final class Flags {
        public Object a(lf flag) {
            return flag.m();
        }
    }
}
