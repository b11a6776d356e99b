package w2;

import java.util.concurrent.Executor;

/** Stand-in for Firebase's task executors (not served): runs each command on the calling thread. */
public final class e_2 implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
