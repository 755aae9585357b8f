/*
 * A two-factor state subclass that carries a single InitiateTwoFaEntity value.
 */
package com.brarilia.brarilia.twofaverification.state

import com.brarilia.brarilia.domain.twofaverification.entity.InitiateTwoFaEntity

class InitiateTwoFaState(val initiateTwoFaEntity: InitiateTwoFaEntity) :
    TwoFactorStateBase()
