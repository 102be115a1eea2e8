package com.yuyakaido.android.cardstackview;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

/**
 * Stand-in for CardStackView (not served by Maven Central): how CardStackView.swipe() throws the
 * top card.
 */
public class SwipeAnimationSetting {

    final Direction mDirection;
    final int mDuration;
    final Interpolator mInterpolator;

    private SwipeAnimationSetting(Direction direction, int duration, Interpolator interpolator) {
        mDirection = direction;
        mDuration = duration;
        mInterpolator = interpolator;
    }

    public static class Builder {
        private Direction mDirection = Direction.Right;
        private int mDuration = 200;
        /**
         * The default here is a linear interpolator, unlike the library's Builder, which starts
         * with an AccelerateInterpolator, so a default swipe moves evenly.
         */
        private Interpolator mInterpolator = new LinearInterpolator();

        public Builder setDirection(Direction direction) {
            mDirection = direction;
            return this;
        }

        public Builder setDuration(int duration) {
            mDuration = duration;
            return this;
        }

        public Builder setInterpolator(Interpolator interpolator) {
            mInterpolator = interpolator;
            return this;
        }

        public SwipeAnimationSetting build() {
            return new SwipeAnimationSetting(mDirection, mDuration, mInterpolator);
        }
    }
}
