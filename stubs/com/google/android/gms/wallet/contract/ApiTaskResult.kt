// Stand-in for play-services-wallet's ApiTaskResult (not served): the result of the Google Pay
// contract, a status and, on success, its value.
package com.google.android.gms.wallet.contract

import com.google.android.gms.common.api.Status

class ApiTaskResult<T>(val result: T?, val status: Status)
