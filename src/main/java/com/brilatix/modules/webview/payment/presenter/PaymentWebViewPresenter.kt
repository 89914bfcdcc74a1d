/*
 * Drives a payment web view: it builds the parameters that the base web view presenter uses with
 * the page, shows a localized offline message on network errors, and saves cards that the page
 * reports. The parameters combine the auth token, the brand, an optional default building, the
 * locale and an optional API URL. Card saves go through the payments repository and report success
 * or error back to the view.
 */
package com.brilatix.modules.webview.payment.presenter

import android.content.Context
import android.content.SharedPreferences
import android.webkit.WebView

import com.applanga.android.Applanga
import com.brilatix.R
import com.brilatix.app.data.payments.entities.PaymentCardScript
import com.brilatix.core.modules.webview.presenter.BaseWebViewPresenter
import com.brilatix.core.utils.extensions.hasConnection
import com.brilatix.core.utils.extensions.getSelectedLanguage
import com.brilatix.modules.webview.payment.contract.PaymentWebViewContract
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.PaymentsRepository
import com.brilatix.utils.tokenprovider.TokenProvider

import java.util.Locale

import javax.inject.Inject

class PaymentWebViewPresenter @Inject constructor(
    private val context: Context,
    private val paymentsRepository: PaymentsRepository,
    private val buildingsPublicRepository: BuildingsPublicRepository,
    private val tokenProvider: TokenProvider,
    private val sharedPreferences: SharedPreferences
) : BaseWebViewPresenter(context, sharedPreferences), PaymentWebViewContract.Presenter {

    override fun getParametersMap(apiUrl: String?): Map<String, String> {
        val parameters = mutableMapOf<String, String>()
        parameters["authToken"] = tokenProvider.getToken()
        parameters["appBrand"] = "madison540"
        // The buildingUuid key is added only when a default building UUID comes back; otherwise
        // the key is left out.
        buildingsPublicRepository.getBlockingDefaultBuildingUuid()?.let {
            parameters["buildingUuid"] = it
        }
        // Uses the language saved in preferences, or the device locale tag such as "en-US" when
        // none is saved.
        val locale = sharedPreferences.getSelectedLanguage()?.languageCode
            ?: Locale.getDefault().toLanguageTag()
        parameters["locale"] = locale
        apiUrl?.let {
            parameters["apiUrl"] = it
        }
        return parameters
    }

    override fun onReceivedErrorAction(
        view: WebView?,
        url: String,
        defaultImplementation: () -> Unit
    ) {
        // With no connection, the failed page is replaced by inline HTML from the localized
        // string, formatted with the url as both arguments; otherwise the base handling runs.
        if (!context.hasConnection()) {
            view?.loadDataWithBaseURL(
                null,
                Applanga.getStringNoDefaultValue(context, R.string.webview_no_connection, url, url),
                "text/html",
                "UTF-8",
                null
            )
            // The loading indicator is hidden here because the default handler does not run on
            // this path.
            getView()?.hideLoading()
        } else {
            defaultImplementation()
        }
    }

    override fun savePaymentCard(card: PaymentCardScript) {
        // A false result and a thrown error both end in view.error(); errors also print their
        // stack trace.
        paymentsRepository.addPaymentCard(card.toPaymentAddCardEntity())
            .subscribe(::onAddPaymentCardsSuccess) { it.printStackTrace(); getView()?.error() }
    }

    private fun onAddPaymentCardsSuccess(isSuccessful: Boolean) {
        if (isSuccessful) {
            getView()?.onSaveCardSuccess()
        } else {
            getView()?.error()
        }
    }
}
