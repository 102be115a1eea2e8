package top.defaults.colorpicker;

/**
 * Stand-in for top.defaults colorpicker (not served by Maven Central): told each colour the picker
 * takes.
 */
public interface ColorObserver {
    void onColor(int color, boolean fromUser, boolean shouldPropagate);
}
