package app.ui;

public abstract class Defaults {
    /**
     * getDefaultMap hands this single static instance to every controller that does not override
     * it.
     */
    final public static a0.k_2 defaultValue = a0.k_2.e;
}
