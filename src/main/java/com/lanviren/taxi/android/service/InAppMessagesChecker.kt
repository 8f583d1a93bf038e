package com.lanviren.taxi.android.service

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.bumptech.glide.Glide
import inappmessages.InAppMessages

/** Background work of the in-app messages. */
object InAppMessagesChecker {

    /**
     * Loads the image of a pending in-app message (MESSAGE_IMAGE_KEY) into the image cache, so the
     * message (MESSAGE_KEY in InAppMessages.pending) shows at once. A message no longer pending
     * needs nothing; a failed load is retried.
     */
    class ImageChecker(context: Context, params: WorkerParameters) : Worker(context, params) {
        override fun doWork(): Result {
            val key = inputData.getLong("MESSAGE_KEY", 0L)
            val url = inputData.getString("MESSAGE_IMAGE_KEY")
            if (url.isNullOrBlank() || !InAppMessages.pending.containsKey(key)) {
                return Result.failure()
            }
            return try {
                Glide.with(applicationContext).downloadOnly().load(url).submit().get()
                Result.success()
            } catch (e: Exception) {
                InAppMessages.logger.warn("In-app message image failed to load: {}", url, e)
                Result.retry()
            }
        }
    }
}
