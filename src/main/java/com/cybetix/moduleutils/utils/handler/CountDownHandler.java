/*
 * Runs a countdown in one-second ticks on an Android Handler. sendCountDownMessage sets the
 * remaining milliseconds, reports them and schedules the first tick. Each tick subtracts 1000 ms,
 * reports the new value and schedules the next tick. When the time reaches zero or less, the next
 * tick calls onComplete and clears every pending message. removeCountDown stops ticking without
 * calling onComplete.
 */
package com.cybetix.moduleutils.utils.handler;

import android.os.Handler;
import android.os.Message;

import com.cybetix.modlulelog.log.QLog;

public class CountDownHandler extends Handler {

    public static final int HANDLER_CODE_COUNT_DOWN_TIME = 1;

    private OnCountDownListener mOnCountDownListener;
    private long mTime;

    public CountDownHandler(OnCountDownListener listener) {
        mOnCountDownListener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        QLog.e("CountDownHandler handleMessage");
        // Without a listener there is nobody to report to, so all queued work is dropped.
        if (mOnCountDownListener == null) {
            removeCallbacksAndMessages(null);
            return;
        }
        if (mTime <= 0) {
            mOnCountDownListener.onComplete();
            removeCallbacksAndMessages(null);
            return;
        }
        // Example: a duration of 3 reports 3000 at start, then 2000, 1000 and 0 on the ticks, and
        // onComplete follows one tick later, four seconds after the start.
        mTime = mTime - 1000;
        mOnCountDownListener.onTimeUpdate(mTime);
        sendEmptyMessageDelayed(HANDLER_CODE_COUNT_DOWN_TIME, 1000);
    }

    public void sendCountDownMessage(int duration) {
        QLog.e("sendCountDownMessage",duration);
        // A duration of 0 keeps the current mTime, so a countdown stopped with removeCountDown
        // continues from the value it reached.
        if(duration!=0)
            mTime = duration*1000;
        if (mOnCountDownListener != null) {
            mOnCountDownListener.onTimeUpdate(mTime);
        }
        sendEmptyMessageDelayed(HANDLER_CODE_COUNT_DOWN_TIME, 1000);
    }

    public void removeCountDown() {
        removeMessages(HANDLER_CODE_COUNT_DOWN_TIME);
    }

    public void removeAll() {
        removeCallbacksAndMessages(null);
    }

    public interface OnCountDownListener {
        void onTimeUpdate(long time);

        void onComplete();
    }
}
