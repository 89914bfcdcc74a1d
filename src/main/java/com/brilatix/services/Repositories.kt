/*
 * Single-method repository interfaces. One may return no default building id, and the other emits
 * a Boolean result for adding a card.
 */
package com.brilatix.services

import com.brilatix.app.data.payments.entities.PaymentAddCardEntity
import io.reactivex.Single

fun interface BuildingsPublicRepository {
    fun getBlockingDefaultBuildingUuid(): String?
}

fun interface PaymentsRepository {
    fun addPaymentCard(card: PaymentAddCardEntity): Single<Boolean>
}
