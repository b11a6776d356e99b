package u3;

/** Stand-in for Google Mobile Ads (not served): the initialisation callback of a manager. */
public final class h2_2 {
    public final i2_2 manager;

    public h2_2(i2_2 manager) {
        this.manager = manager;
    }
}
