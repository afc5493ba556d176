/*
 * The gates and the term lookup run at once on the caller's thread, and only the Piano conversion
 * call runs on an IO coroutine. Its outcome goes to the events logger. The optional callback runs
 * on the main thread only after a successful call, so the caller gets no signal when nothing is
 * sent or the call fails.
 */
package ch.valneza.unity.piano.domain.piano

import ch.valneza.unity.piano.data.PianoRemoteConfigParametersProvider
import ch.valneza.unity.piano.domain.events.PianoEventsLogger
import ch.valneza.unity.piano.domain.oidc.OIDCLoginController
import ch.valneza.unity.piano.domain.oidc.OIDCParametersProvider
import ch.valneza.unity.piano.model.composer.PianoPurchaseTrackingModel
import io.piano.android.api.PianoApiException
import io.piano.android.api.PianoClient
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Reports a store purchase of a logged-in OIDC user to Piano as a conversion of the term that the
 * product is mapped to, when the OIDC config asks for purchase info.
 */
class PianoPurchaseTracker(
    private val remoteConfigParametersProvider: PianoRemoteConfigParametersProvider,
    private val pianoClient: PianoClient,
    private val oidcLoginController: OIDCLoginController,
    private val oidcParametersProvider: OIDCParametersProvider,
    private val pianoEventsLogger: PianoEventsLogger
) {

    fun trackPurchase(aid: String, model: PianoPurchaseTrackingModel, successCallback: (() -> Unit)?) {
        // A null or false purchase-info setting skips the report, as does a missing or empty id
        // token.
        if (oidcParametersProvider.shouldSendPurchaseInfo() != true || !oidcLoginController.isUserLoggedIn) return
        // The first mapping whose productId equals the purchased product wins; a missing mapping
        // config also leaves termId null.
        val termId = remoteConfigParametersProvider.getTermIdToProductIdMappingConfig()
            ?.firstOrNull { it.productId == model.productId }?.termId
        if (termId == null) {
            Timber.d("no Piano term for ${model.productId}")
            return
        }
        // Read before the launch, so the request uses the id token held at the moment of purchase.
        val userToken = oidcLoginController.oidcRefreshToken?.idToken
        GlobalScope.launch(Dispatchers.IO) {
            try {
                pianoClient.createExternalConversion(aid, termId, model.receipt, userToken)
                pianoEventsLogger.onPianoPurchaseTracked(true)
                withContext(Dispatchers.Main) { successCallback?.invoke() }
            } catch (e: CancellationException) {
                throw e
            } catch (e: PianoApiException) {
                pianoEventsLogger.onPianoPurchaseTracked(false, pianoResponseCode = e.code)
            } catch (e: Exception) {
                Timber.e(e)
                pianoEventsLogger.onPianoPurchaseTracked(false, error = e)
            }
        }
    }
}
