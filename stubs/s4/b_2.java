package s4;

/** Stand-in for Google Mobile Ads (not served): an object handed across to the ad. */
public final class b_2 {
    public final Object value;

    public b_2(Object value) {
        this.value = value;
    }
}
