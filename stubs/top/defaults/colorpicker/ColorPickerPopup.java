package top.defaults.colorpicker;

/**
 * Stand-in for top.defaults colorpicker (not served by Maven Central): only its observer type is
 * used; the code shows its own dialog.
 */
public class ColorPickerPopup {

    /**
     * Hears only the colour finally picked (onColorPicked, called by whoever owns the dialog); the
     * picker's live changes are ignored.
     */
    public abstract static class ColorPickerObserver implements ColorObserver {

        public abstract void onColorPicked(int color);

        @Override
        public final void onColor(int color, boolean fromUser, boolean shouldPropagate) {
        }
    }
}
