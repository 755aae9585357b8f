package com.brarilia.brarilia.card.viewmodel.state

object ActivateCardLoadingState : CardStateBase()
