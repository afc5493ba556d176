// Stand-in for the Piano API client model io.piano.android.api.anon.model.Access: the user access
// of a term conversion, of which the code reads nothing (a plain Java class, so that Moshi reads it
// reflectively).
package io.piano.android.api.anon.model;

public class Access {
}
