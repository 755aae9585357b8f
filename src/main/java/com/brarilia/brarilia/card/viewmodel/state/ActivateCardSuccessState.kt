package com.brarilia.brarilia.card.viewmodel.state

object ActivateCardSuccessState : CardStateBase()
