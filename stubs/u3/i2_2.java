package u3;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.internal.ads.el;

import java.util.ArrayList;
import java.util.List;

import o3.o_2;

/**
 * Stand-in for Google Mobile Ads (not served): the SDK's initialisation state. Initialising
 * marks it done and tells the queued listeners; nothing is fetched.
 */
public final class i2_2 {
    static i2_2 instance;

    public final Object a = new Object();
    public final List<OnInitializationCompleteListener> b = new ArrayList<>();
    /** Initialising. */
    public boolean c;
    /** Initialised. */
    public boolean d;
    public final Object e = new Object();
    public Settings f;
    public final o_2 g = new o_2();

    public static synchronized i2_2 c() {
        if (instance == null) {
            instance = new i2_2();
        }
        return instance;
    }

    /** Makes the settings manager. */
    public void a(Context context) throws RemoteException {
        if (f == null) {
            f = new Settings();
        }
    }

    /** Tells the queued listeners that initialisation is complete. */
    public void b() {
        List<OnInitializationCompleteListener> listeners;
        synchronized (a) {
            listeners = new ArrayList<>(b);
            b.clear();
        }
        for (OnInitializationCompleteListener listener : listeners) {
            listener.onInitializationComplete();
        }
    }

    /** Initialises. */
    public void e(Context context) {
        synchronized (a) {
            // Marks initialisation done at once; the real SDK first waits for its adapters to
            // initialise.
            c = false;
            d = true;
        }
        b();
    }

    /** The settings the SDK is given. */
    public static final class Settings {
        public h2_2 initCallback;
        public el adapterCreator;
        public t2_2 requestConfiguration;

        public void q0(h2_2 callback) throws RemoteException {
            initCallback = callback;
        }

        public void O0(el creator) throws RemoteException {
            adapterCreator = creator;
        }

        public void X2(t2_2 configuration) throws RemoteException {
            requestConfiguration = configuration;
        }
    }
}
