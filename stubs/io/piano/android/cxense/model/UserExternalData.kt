// Stand-in for the Piano/Cxense SDK (not served here; the tree holds some of its model classes): the audience service is not rebuilt. Events are kept in a local queue and never sent, identities are made on the device, and lookups that need the service answer with an error.
package io.piano.android.cxense.model

class UserExternalData(val type: String, val id: String, val items: List<ExternalItem>)
