/*
 * Spend account state carrying a single CardEntity, assigned once in the constructor and never
 * changed.
 */
package com.brarilia.brarilia.spendaccount.state;

import com.brarilia.brarilia.domain.card.entity.CardEntity;

public final class CardOptionsState extends SpendAccountState2 {
    public final CardEntity card;

    public CardOptionsState(CardEntity card) {
        this.card = card;
    }
}
