package app.callback;

/** Stand-in for Google Mobile Ads (not served): the ad request builder. */
public final class z_2 {
    public final int kind;

    public z_2(int kind) {
        this.kind = kind;
    }
}
