package com.brarilia.brarilia.promotions.viewmodel.state

/**
 * Déclare les différents états du rendu dans l'UI pour l'enregistrement
 * des informations de l'utilisateur.
 */
sealed class SaveUserInfoState {
    /**
     * Only Failure carries data; the other states are singleton objects.
     */
    object Loading: SaveUserInfoState()
    object Success: SaveUserInfoState()
    object InvalidPhoneInput: SaveUserInfoState()
    object InvalidEmailInput: SaveUserInfoState()
    class Failure(val message: String): SaveUserInfoState()
}
