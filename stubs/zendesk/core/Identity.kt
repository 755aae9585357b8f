// Stand-in for the Zendesk Support SDK's identity type (com.zendesk:support-core, not served).
package zendesk.core

interface Identity
