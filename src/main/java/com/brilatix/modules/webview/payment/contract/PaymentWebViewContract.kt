/*
 * Contract for the payment web view: the presenter saves a card, and the view reports loading,
 * success or error.
 */
package com.brilatix.modules.webview.payment.contract

import com.brilatix.app.data.payments.entities.PaymentCardScript

interface PaymentWebViewContract {
    interface View {
        fun hideLoading()
        fun onSaveCardSuccess()
        fun error()
    }

    interface Presenter {
        fun savePaymentCard(card: PaymentCardScript)
    }
}
