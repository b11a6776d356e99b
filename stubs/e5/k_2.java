package e5;

import java.util.concurrent.Executor;

import l6.a_2;

/**
 * Stand-in for a Firebase task continuation (not served): on the executor, hands the finished
 * task's result to the continuation and completes the result task with what it returns.
 */
public final class k_2 {
    final Executor executor;
    final a_2 continuation;
    final n_2 resultTask;

    public k_2(Executor executor, a_2 continuation, n_2 resultTask) {
        this.executor = executor;
        this.continuation = continuation;
        this.resultTask = resultTask;
    }

    void a(n_2 source) {
        executor.execute(() -> resultTask.a(continuation.a(source.result)));
    }
}
