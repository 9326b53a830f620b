/*
 * Runs the log upload path under Robolectric. LogUploadWorker zips the files under logs/ with a
 * meta_data.txt entry, sends the zip to the S3 endpoint set in AppConfig, and records the outcome
 * in the logFileFailureStatus preference as "false" or "true". LogExporter.createLogZip is also
 * checked on its own. LogUploadCheckWorker is checked to queue the unique "log_upload_worker" job
 * once the last upload is old enough. Each test first writes files under the app's files directory
 * and sets preferences, because the workers are built with no input data.
 */
package com.kotlin.mivinix.myenlighten.models;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.TestListenableWorkerBuilder;
import androidx.work.testing.TestWorkerBuilder;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.google.common.util.concurrent.ListenableFuture;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import NorveVel.AppConfig;
import NorveVel.LogExporter;
import NorveVel.PreferenceStore;
import NorveVel.UserPreferences;
import stubs.S3StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LogUploadWorkerTest {

    private Context context;

    @Before
    public void setUp() {
        // Every test uses this one application context, so files and preferences written in one
        // step are what the workers read in the next.
        context = RuntimeEnvironment.getApplication();
        // A test WorkManager must exist before WorkManager.getInstance is called in the
        // check-worker test; the SynchronousExecutor runs WorkManager's own tasks on the calling
        // thread instead of a pool.
        WorkManagerTestInitHelper.initializeTestWorkManager(context,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
    }

    @Test
    public void uploadZipsTheLogsIntoTheBucket() throws Exception {
        // The assertions below look for the uploaded object as a file under this temporary
        // directory, which is given to S3StandIn as its root.
        File root = Files.createTempDirectory("s3").toFile();
        try (S3StandIn s3 = S3StandIn.start(root)) {
            // The worker gets no input data, so the endpoint has to come through AppConfig.
            AppConfig.setS3Endpoint(s3.endpoint());
            write(new File(context.getFilesDir(), "logs/device/2026-01-01.0.log"), "device line\n");
            write(new File(context.getFilesDir(), "logs/access/Access.log"), "access line\n");
            // The stored email becomes the last folder of the object's path, as the listing at the
            // assertions shows.
            PreferenceStore.getInstance(context).putString("prefAwsUserEmail", "user@example.com");

            // startWork returns a future at once; the upload finishes later.
            ListenableFuture<ListenableWorker.Result> result =
                    TestListenableWorkerBuilder.from(context, LogUploadWorker.class).build().startWork();
            // The transfer listener is called on the main looper.
            long deadline = System.currentTimeMillis() + 30_000;
            // The future is polled every 20 ms while the main looper is idled, so callbacks posted
            // there can run; the 30 s deadline bounds the polling.
            while (!result.isDone() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }

            // A finished upload is reported as success, and the failure flag is stored as the
            // string "false".
            assertEquals(ListenableWorker.Result.success(), result.get());
            assertEquals("false", PreferenceStore.getInstance(context).getString("logFileFailureStatus"));
            // Exactly one object is expected under placeholder-log-bucket/android/<email>;
            // listFiles returns null if that folder was never made, hence the null check first.
            File[] objects = new File(root, "placeholder-log-bucket/android/user@example.com").listFiles();
            assertNotNull(objects);
            assertEquals(1, objects.length);
            List<String> entries = new ArrayList<>();
            try (ZipInputStream zip = new ZipInputStream(new FileInputStream(objects[0]))) {
                // Collects entry names in the order they appear in the zip.
                for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) entries.add(entry.getName());
            }
            // Entries carry bare file names without their device/ or access/ folders: device logs
            // first, then access logs, then the metadata file.
            assertEquals(List.of("2026-01-01.0.log", "Access.log", "meta_data.txt"), entries);
        }
    }

    // A fresh install has no access log yet; the zip still holds the device log and the metadata.
    @Test
    public void aMissingLogFolderStillGivesACompleteZip() throws Exception {
        // Only the device folder exists; logs/access is never created in this test.
        write(new File(context.getFilesDir(), "logs/device/2026-01-01.0.log"), "device line\n");
        List<String> entries = new ArrayList<>();
        // Calls the zip builder directly, with false as its second argument, and no upload takes
        // place.
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(LogExporter.Companion.createLogZip(context, false)))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) entries.add(entry.getName());
        }
        assertEquals(List.of("2026-01-01.0.log", "meta_data.txt"), entries);
    }

    @Test
    public void aFailedUploadMarksTheFailureStatusForTheNextInitLogger() throws Exception {
        // Nothing listens on port 1 of this machine.
        AppConfig.setS3Endpoint("http://127.0.0.1:1");
        // A device log is written so there is something to zip before the upload fails.
        write(new File(context.getFilesDir(), "logs/device/2026-01-01.0.log"), "device line\n");
        PreferenceStore.getInstance(context).putString("prefAwsUserEmail", "user@example.com");

        ListenableFuture<ListenableWorker.Result> result =
                TestListenableWorkerBuilder.from(context, LogUploadWorker.class).build().startWork();
        // The deadline is longer than in the success case, which leaves room for the failed
        // connection to surface before polling stops.
        long deadline = System.currentTimeMillis() + 60_000;
        while (!result.isDone() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        // A failed transfer still ends in success; the failure is recorded only in the preference
        // as "true", which makes the next initLogger queue an immediate upload.
        assertEquals(ListenableWorker.Result.success(), result.get());
        assertEquals("true", PreferenceStore.getInstance(context).getString("logFileFailureStatus"));
    }

    @Test
    public void checkQueuesTheUploadWhenTheLastIsOlderThanTenMinutes() throws Exception {
        // Eleven minutes ago is 660,000 ms, past the 600,000 ms of ten minutes, so the check has
        // to queue an upload.
        UserPreferences.UserPreferencesFactory.getInstance(context).setLogUploadTime(System.currentTimeMillis() - 11 * 60_000L);

        // doWork runs synchronously on this thread; TestWorkerBuilder needs the executor to build
        // a Worker.
        ListenableWorker.Result result = TestWorkerBuilder.from(context, LogUploadCheckWorker.class,
                Executors.newSingleThreadExecutor()).build().doWork();

        assertEquals(ListenableWorker.Result.success(), result);
        // The upload is queued as unique work named log_upload_worker and stays ENQUEUED in this
        // test WorkManager rather than running.
        List<WorkInfo> uploads = WorkManager.getInstance(context).getWorkInfosForUniqueWork("log_upload_worker").get();
        assertEquals(1, uploads.size());
        assertEquals(WorkInfo.State.ENQUEUED, uploads.get(0).getState());
        // Queuing also sets the stored upload time to now, checked here as within the last minute,
        // so the next check does not queue again at once.
        assertTrue(System.currentTimeMillis() - UserPreferences.UserPreferencesFactory.getInstance(context).getLogUploadTime() < 60_000L);
    }

    private static void write(File file, String text) throws Exception {
        // Creates the logs/<kind> folders on demand; Files.write then replaces any file of the
        // same name.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }
}
