package o3;

/** Stand-in for Google Mobile Ads (not served): the request configuration; -1 is unset. */
public final class o_2 {
    public int a = -1;
    public int b = -1;
}
