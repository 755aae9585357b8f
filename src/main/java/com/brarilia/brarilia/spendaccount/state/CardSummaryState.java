/*
 * Spend account state wrapping one CardEntity, which is set at construction and then read-only.
 */
package com.brarilia.brarilia.spendaccount.state;

import com.brarilia.brarilia.domain.card.entity.CardEntity;

public final class CardSummaryState extends SpendAccountState2 {
    public final CardEntity card;

    public CardSummaryState(CardEntity card) {
        this.card = card;
    }
}
