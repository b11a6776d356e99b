package u3;

import o3.o_2;

/** Stand-in for Google Mobile Ads (not served): a request configuration as sent to the SDK. */
public final class t2_2 {
    public final o_2 configuration;

    public t2_2(o_2 configuration) {
        this.configuration = configuration;
    }
}
