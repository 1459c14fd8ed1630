/*
 * Receives SMS Retriever broadcasts and passes the first run of digits in a retrieved message to
 * the listener registered through onReceive(item). Only SMS_RETRIEVED_ACTION with a SUCCESS status
 * is handled. Other statuses, a null message or a message without digits produce no callback.
 */
package com.elvomex.weather.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import java.util.regex.Pattern

class SMSBroadcastReceiver : BroadcastReceiver() {

    /**
     * Stays null until a listener is registered, and codes that arrive before then are dropped.
     */
    private var onReceiveListener: ((String) -> Unit)? = null

    fun onReceive(item: (String) -> Unit) {
        onReceiveListener = item
    }


    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras!!
            val status = extras[SmsRetriever.EXTRA_STATUS] as Status?

            when (status!!.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // Get SMS message contents
                    val message = extras.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String?
                    if(message != null) {
                        // The first run of digits in the message is taken as the OTP
                        val pSequence = "\\d+"
                        val matcher = Pattern.compile(pSequence).matcher(message)
                        if (matcher.find()) {
                            // For example, "Your code is 482913." yields 482913, but any earlier
                            // number in the text would be taken instead.
                            val otp = matcher.group()
                            onReceiveListener?.invoke(otp)
                        }
                    }
                }
            }
        }
    }
}
