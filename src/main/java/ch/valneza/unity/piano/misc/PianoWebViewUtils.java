/*
 * Builds a new header map on each call from the current OIDC and entitlement state, so headers
 * read just before a page loads carry the latest tokens. Each header is left out when its value is
 * missing, and an empty map means neither is known.
 */
package ch.valneza.unity.piano.misc;

import java.util.HashMap;
import java.util.Map;

import ch.valneza.unity.piano.domain.entitlement.PianoEntitlementController;
import ch.valneza.unity.piano.domain.oidc.OIDCLoginController;
import ch.valneza.unity.piano.model.oidc.OIDCRefreshToken;

/**
 * Headers for web views that show Piano pages: the OIDC id token of a logged-in user and the
 * current entitlement token.
 */
public class PianoWebViewUtils {
    static final String HEADER_AUTHORIZATION = "Authorization";
    static final String HEADER_ENTITLEMENT = "X-Entitlement-Token";

    private final PianoEntitlementController pianoEntitlementController;
    private final OIDCLoginController oidcLoginController;

    public PianoWebViewUtils(PianoEntitlementController pianoEntitlementController,
                             OIDCLoginController oidcLoginController) {
        this.pianoEntitlementController = pianoEntitlementController;
        this.oidcLoginController = oidcLoginController;
    }

    public Map<String, String> getPianoWebViewHeaders() {
        Map<String, String> headers = new HashMap<>();
        OIDCRefreshToken token = oidcLoginController.getOidcRefreshToken();
        // Authorization is sent only for a logged-in user, that is one with a non-empty id token,
        // as "Bearer " followed by that token.
        if (oidcLoginController.isUserLoggedIn() && token != null && token.getIdToken() != null) {
            headers.put(HEADER_AUTHORIZATION, "Bearer " + token.getIdToken());
        }
        String entitlement = pianoEntitlementController.getEntitlementString();
        // An empty entitlement string counts as none, so no empty header is sent.
        if (entitlement != null && !entitlement.isEmpty()) {
            headers.put(HEADER_ENTITLEMENT, entitlement);
        }
        return headers;
    }
}
