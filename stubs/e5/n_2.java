package e5;

import java.util.ArrayDeque;

/** Stand-in for a Firebase task (not served): a result that continuations wait for. */
public final class n_2 {
    public final Queue b = new Queue();
    public boolean complete;
    public Object result;

    /** Completes the task with its result and runs the waiting continuations. */
    public void a(Object value) {
        result = value;
        complete = true;
        o();
    }

    /** Runs the waiting continuations once the task is complete. */
    public void o() {
        if (!complete) {
            return;
        }
        k_2 next;
        while ((next = b.queue.poll()) != null) {
            next.a(this);
        }
    }

    /** The continuations waiting for the task. */
    public static final class Queue {
        final ArrayDeque<k_2> queue = new ArrayDeque<>();

        public void c(k_2 continuation) {
            queue.add(continuation);
        }
    }
}
