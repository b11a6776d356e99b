package u3;

import android.content.Context;

/** Stand-in for Google Mobile Ads (not served): initialisation run on another thread. */
public final class g2_2 implements Runnable {
    final i2_2 manager;
    final Context context;
    final int kind;

    public g2_2(i2_2 manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        manager.e(context);
    }
}
