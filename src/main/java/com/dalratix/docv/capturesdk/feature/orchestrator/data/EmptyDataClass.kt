package com.dalratix.docv.capturesdk.feature.orchestrator.data

/** Sent where the API wants an object and there is nothing to say: it writes as {}. */
class EmptyDataClass
