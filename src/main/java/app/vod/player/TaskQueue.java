/*
 * Holds Runnables, created lazily on the first post, and runs them in posting order when drain is
 * called, then empties the list. The running flag makes a drain call made from inside a task
 * return at once instead of re-entering.
 */
package app.vod.player;

import java.util.ArrayList;
import java.util.List;

public class TaskQueue {
    public List<Runnable> tasks;
    public boolean running;

    public boolean isEmpty() {
        return tasks == null || tasks.isEmpty();
    }

    public void drain() {
        if (running) {
            return;
        }
        if (isEmpty()) {
            return;
        }
        List<Runnable> toExecute;
        running = true;
        // Iterating a copy means a task that posts while running doesn't change the list being
        // walked.
        toExecute = new ArrayList<>(tasks);
        for (Runnable ex : toExecute) {
            ex.run();
        }
        tasks.clear();
        running = false;
    }

    public void clear() {
        if (isEmpty()) {
            return;
        }
        tasks.clear();
    }

    public void post(Runnable task) {
        if (tasks == null) {
            tasks = new ArrayList<>();
        }
        tasks.add(task);
    }
}
