package com.brarilia.brarilia.card.viewmodel.state

object ActivateCardFailedState : CardStateBase()
