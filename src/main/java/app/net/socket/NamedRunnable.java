/*
 * Runnable base that renames the running thread to a name formatted from the constructor arguments
 * while execute runs, and restores the old name afterwards even if execute throws.
 */
package app.net.socket;

public abstract class NamedRunnable implements Runnable {
    public final String threadName;

    public abstract void execute();

    public NamedRunnable(String format, Object... args) {
        this.threadName = StringFormatter.format(format, args);
    }

    @Override
    public final void run() {
        String oldName = Thread.currentThread().getName();
        Thread.currentThread().setName(this.threadName);
        try {
            execute();
        } finally {
            Thread.currentThread().setName(oldName);
        }
    }
}
