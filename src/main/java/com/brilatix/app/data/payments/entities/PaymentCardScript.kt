/*
 * Card data from a payment script, converted into the entity that the repository accepts.
 */
package com.brilatix.app.data.payments.entities

data class PaymentCardScript(val token: String, val lastDigits: String) {
    fun toPaymentAddCardEntity() = PaymentAddCardEntity(token, lastDigits)
}

data class PaymentAddCardEntity(val token: String, val lastDigits: String)
