package com.pellebex.appqmworkshop;

import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

/**
 * Keeps what is printed to stdout, where the server stand-in logs each request it answers, so that
 * tests can read what the app sent. One copy for every test; installed with the server.
 */
public final class ServerLog {
    private static final StringBuffer TEXT = new StringBuffer();
    private static int sTestStart;

    static {
        PrintStream out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                TEXT.append((char) b);
            }

            @Override
            public void write(byte[] b, int off, int len) {
                out.write(b, off, len);
                TEXT.append(new String(b, off, len, StandardCharsets.UTF_8));
            }
        }, true));
    }

    /** Called as each test's Application starts. */
    static void testStarts() {
        sTestStart = TEXT.length();
    }

    /** The length the log had when the current test's Application started. */
    public static int testStart() {
        return sTestStart;
    }

    /** Everything printed since the given length of the log was reached. */
    public static String since(int length) {
        return TEXT.substring(Math.min(length, TEXT.length()));
    }

    public static int length() {
        return TEXT.length();
    }
}
