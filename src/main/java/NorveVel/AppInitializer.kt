package NorveVel

import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkManager
import com.kotlin.mivinix.myenlighten.models.LogUploadCheckWorker

/**
 * Application-wide start-up work, run from ENHOApplication.onCreate.
 */
object AppInitializer {

    @JvmStatic
    fun init(context: Context) {
        // The library manifests are not merged into the app's, so WorkManager is started here
        // as its own initializer would.
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(context, Configuration.Builder().build())
        }
        LogUploadCheckWorker.enqueue(context)
    }
}
