package app.common.storage;

/**
 * Told when a CustomVideoView starts or pauses; each does nothing unless overridden.
 */
public interface VideoViewListener {
    default void onPlay() {
    }

    default void onPause() {
    }
}
