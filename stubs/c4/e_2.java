package c4;

/** Stand-in for Firebase (not served): the messaging token store, which this app only reads. */
public final class e_2 {
}
