/*
 * Bridges an S3 transfer to a suspended coroutine by holding the caller's continuation. The
 * continuation resumes with true when the transfer completes, and with false when it fails, is
 * canceled or reports an error. Progress updates and all other states leave it suspended.
 */
package com.kotlin.mivinix.myenlighten.models

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

import timber.log.Timber

class LogUploadTransferListener(private val continuation: CancellableContinuation<Boolean>) : TransferListener {
    override fun onStateChanged(id: Int, state: TransferState?) {
        when (state) {
            TransferState.COMPLETED -> {
                Timber.d("Log Upload Completed")
                // isActive turns false once the continuation is resumed or cancelled, for example
                // by a timeout. A later terminal callback is then skipped instead of resuming
                // twice, which would throw.
                if(continuation.isActive) continuation.resume(true)
            }
            TransferState.FAILED, TransferState.CANCELED -> {
                Timber.d("Log Upload Failed")
                if(continuation.isActive) continuation.resume(false)
            }

            else -> {}
        }
    }

    override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
        // do nothing
    }

    override fun onError(id: Int, ex: Exception?) {
        Timber.d("Log Upload Failed With Exception ${ex?.localizedMessage}")
        if(continuation.isActive) continuation.resume(false)
    }
}
