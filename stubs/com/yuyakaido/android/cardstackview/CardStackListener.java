package com.yuyakaido.android.cardstackview;

import android.view.View;

/**
 * Stand-in for CardStackView (not served by Maven Central): told about the cards of a
 * CardStackLayoutManager.
 */
public interface CardStackListener {

    void onCardDragging(Direction direction, float ratio);

    void onCardSwiped(Direction direction);

    void onCardRewound();

    void onCardCanceled();

    void onCardAppeared(View view, int position);

    void onCardDisappeared(View view, int position);
}
