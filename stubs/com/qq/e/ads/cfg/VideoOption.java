package com.qq.e.ads.cfg;

/**
 * Stand-in for the GDT ads SDK (not served by Maven Central): video settings; the blank ads have no
 * video, so none is kept.
 */
public class VideoOption {

    public static class Builder {

        public Builder setAutoPlayMuted(boolean muted) {
            return this;
        }

        public Builder setDetailPageMuted(boolean muted) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption();
        }
    }
}
