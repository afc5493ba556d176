/*
 * Serializes one API call into an XML request with Android's XmlSerializer: client identity from
 * the package, target and device, then an auth block whose children depend on the call's AuthType,
 * then the method and its parameters. The whole document goes into a string writer in one pass, so
 * every start tag must be matched by its end tag in this order.
 */
package com.valneZa.epaper.data.network.request

import android.content.Context
import android.os.Build
import android.util.Xml

import ch.valneza.unity.piano.domain.entitlement.PianoEntitlementTokenProvider

import com.valneZa.epaper.config.network.AuthType
import com.valneZa.epaper.config.targets.TargetConstants
import com.valneZa.epaper.domain.account.AuthManager
import com.valneZa.epaper.misc.device.DeviceInformationHelper
import com.valneZa.epaper.misc.preferences.CustomPreferences

import java.io.StringWriter

import javax.inject.Inject

/**
 * Writes the request document of one e-paper API call:
 *
 *     <request>
 *       <client app="..." newspaper="..." deviceId="..." os="android" osVersion="..." language="..."/>
 *       <auth type="USER_HASH|TAM_TOKEN|TAM_C1|NONE">credentials of that type</auth>
 *       <method name="pages"><param name="publicationDate">2024-01-31</param>...</method>
 *     </request>
 *
 * USER_HASH sends the device id (and the session of a logged-in user), TAM_TOKEN the Piano
 * entitlement token, TAM_C1 the C1 session.
 */
class RequestHeaderBuilder @Inject constructor(
    private val context: Context,
    private val deviceInformationHelper: DeviceInformationHelper,
    private val authManager: AuthManager,
    private val targetConstants: TargetConstants,
    private val pianoEntitlementTokenProvider: PianoEntitlementTokenProvider,
    private val customPreferences: CustomPreferences
) {

    /**
     * Returns the finished document text; exceptions from the serializer are not caught here.
     */
    fun createRequestBody(info: NetworkApiMethodCallInfo): String? {
        val writer = StringWriter()
        Xml.newSerializer().apply {
            setOutput(writer)
            // Declares UTF-8 and standalone="yes"; the encoding is only declared, since the output
            // goes to a character writer.
            startDocument("UTF-8", true)
            startTag(null, "request")

            startTag(null, "client")
            attribute(null, "app", context.packageName)
            attribute(null, "newspaper", targetConstants.getCurrentNewsPaperName())
            attribute(null, "deviceId", deviceInformationHelper.id())
            attribute(null, "os", "android")
            // RELEASE is coalesced to an empty string, so the attribute never gets null.
            attribute(null, "osVersion", Build.VERSION.RELEASE ?: "")
            // Only the language part of the target locale is sent, e.g. "de" for de_CH.
            attribute(null, "language", targetConstants.getCurrentLocale().language)
            endTag(null, "client")

            startTag(null, "auth")
            attribute(null, "type", info.authType.name)
            when (info.authType) {
                AuthType.USER_HASH -> {
                    element("userHash", deviceInformationHelper.id())
                    // A logged-out user sends the device id alone, with no sessionId element.
                    if (authManager.isUserLoggedIn) element("sessionId", authManager.sessionId)
                }
                AuthType.TAM_TOKEN -> element("token", pianoEntitlementTokenProvider.entitlementToken)
                AuthType.TAM_C1 -> element("sessionId", authManager.sessionId)
                // NONE leaves an auth element with only its type attribute.
                AuthType.NONE -> Unit
            }
            endTag(null, "auth")

            startTag(null, "method")
            attribute(null, "name", info.name)
            // Parameters are written in the map's iteration order, and text() escapes special
            // characters in the values.
            info.parameters.forEach { (name, value) ->
                startTag(null, "param")
                attribute(null, "name", name)
                text(value)
                endTag(null, "param")
            }
            endTag(null, "method")

            endTag(null, "request")
            endDocument()
        }
        return writer.toString()
    }

    /**
     * Writes a child element holding only text; a null value gives an empty element instead of
     * failing.
     */
    private fun org.xmlpull.v1.XmlSerializer.element(name: String, value: String?) {
        startTag(null, name)
        text(value ?: "")
        endTag(null, name)
    }
}
