package android.support.v4.app;

/**
 * Build-only placeholder: arouter-compiler 1.5.2 fails (NullPointerException) unless a class of
 * this name is visible when it runs. Nothing uses it.
 */
public class Fragment {}
