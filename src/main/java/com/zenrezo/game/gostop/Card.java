/*
 * Holds a card's drawing position and its point counts in four categories, which getWeight folds
 * into one score used to compare cards.
 */
package com.zenrezo.game.gostop;

public class Card
{
    public Card()
    {
        left = 0;
        top = 0;

        king = 0;
        queen = 0;
        bishop = 0;
        pawn = 0;
    }

    void setPosition(int x, int y)
    {
        left = x;
        top = y;
    }

    /**
     * Places this card 13 units right of and below the given card, so a stacked card sits offset
     * from the one beneath it.
     */
    void copyPosition(Card card)
    {
        left = card.left + ATTACHMENT_OFFSET;
        top = card.top + ATTACHMENT_OFFSET;
    }

    void copyPosition(int x, int y)
    {
        left = x;
        top = y;
    }

    int getLeft()
    {
        return left;
    }

    int getTop()
    {
        return top;
    }

    void setPoint(int k, int q, int b, int p)
    {
        king = k;
        queen = q;
        bishop = b;
        pawn = p;
    }

    /**
     * Weights are 5, 4, 3 and 1. For example king 1 and pawn 2 give 5 + 2 = 7.
     */
    int getWeight()
    {
        int ret = 0;
        ret += king * 5;
        ret += queen * 4;
        ret += bishop * 3;
        ret += pawn;

        return ret;
    }

    int res_id;

    private static final int ATTACHMENT_OFFSET = 13;

    int left;
    int top;

    int king;
    int queen;
    int bishop;
    int pawn;
}
