package app.ui;

/**
 * Codec preset that ProfileInstallerImpl.createCodec turns into a codec: the codec name, its format
 * and the context, held untyped, and whether the codec encodes.
 */
public final class ReorderState {
    public final Object name;
    public final Object format;
    public final Object context;
    public final boolean encoder;

    public ReorderState(Object name, Object format, Object context, boolean encoder) {
        this.name = name;
        this.format = format;
        this.context = context;
        this.encoder = encoder;
    }
}
