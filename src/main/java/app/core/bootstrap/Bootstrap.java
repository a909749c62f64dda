package app.core.bootstrap;

public interface Bootstrap {
    boolean begin$ = begin$();


    static boolean begin$() {
        // Touching the holder forces its class to be initialized.
        Holder holder = Holder.INSTANCE;
        return true;
    }

    final class Holder {
        public static final Holder INSTANCE = new Holder();

    }
}
