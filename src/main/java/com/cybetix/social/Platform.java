package com.cybetix.social;

/**
 * The platforms to log in, share or pay with. The value travels in intents ("platform" extra).
 */
public enum Platform {
    WE_CHAT(1),
    FRIENDSHIP(2),
    QQ(3),
    QQ_ZONE(4),
    SINA(5),
    ALI(6);

    private final int mValue;

    Platform(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }
}
