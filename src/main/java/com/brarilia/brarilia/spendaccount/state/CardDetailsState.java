/*
 * Spend account state that holds one CardEntity, fixed when the state is constructed.
 */
package com.brarilia.brarilia.spendaccount.state;

import com.brarilia.brarilia.domain.card.entity.CardEntity;

public final class CardDetailsState extends SpendAccountState2 {
    public final CardEntity card;

    public CardDetailsState(CardEntity card) {
        this.card = card;
    }
}
