package o3;

import app.callback.z_2;

/** Stand-in for Google Mobile Ads (not served): an ad request made from its builder. */
public final class e_2 {
    public final z_2 builder;

    public e_2(z_2 builder) {
        this.builder = builder;
    }
}
