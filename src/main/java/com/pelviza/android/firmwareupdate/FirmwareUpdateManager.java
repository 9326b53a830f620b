package com.pelviza.android.firmwareupdate;

import android.content.Context;
import android.firmwareupdate.FirmwareUpdateHandler;
import android.firmwareupdate.FirmwareUpdateListenerImpl;
import android.util.Log;

import java.io.IOException;
import java.util.Objects;

/**
 * This class provides APIs to perform all firmware-related operations on the 
 * Android system update partition or to wipe it entirely.
 * 
 * <p>Firmware operations supported:</p>
 * <ul>
 * <li>Fresh install of the Android Operating System and its applications 
 * (using an update package).</li>
 * <li>Installation or upgrade of a new application (using an APK file).</li>
 * <li>Wipe of all the system data and settings except those on the 
 * {@code /sdcard} partition (external storage excluded).</li>
 * <li>Wipe of the system cache.</li>
 * </ul>
 * 
 * <b>Note:</b> This class methods are using the native {@code recovery} 
 * Android service (by default inside the native recovery OS partition) 
 * to perform the firmware operations. This means that performing any of 
 * these operations will make the Android Operating System to <b>shutdown</b> 
 * and will restart on <b>native recovery</b> mode.
 * 
 * @see IFirmwareUpdateListener
 */
public class FirmwareUpdateManager {

	// ---------------------------------------------------------------------
	// Constants
	// ---------------------------------------------------------------------

	private static final String TAG = "FirmwareUpdateManager";

	/**
	 * Each message is both logged and used as the text of the exception thrown with it.
	 */
	private static final String ERROR_CONTEXT_NULL = "Context cannot be null"; //$NON-NLS-1$
	private static final String ERROR_UPDATE_PACKAGE_NULL = "Update package path cannot be null"; //$NON-NLS-1$
	private static final String ERROR_LISTENER_NULL = "Listener cannot be null"; //$NON-NLS-1$

	// ---------------------------------------------------------------------
	// Variables
	// ---------------------------------------------------------------------

	private FirmwareUpdateHandler handler;

	// ---------------------------------------------------------------------
	// Constructors
	// ---------------------------------------------------------------------

	/**
	 * Class constructor. Instantiates a new {@code FirmwareUpdateManager}
	 * object.
	 * 
	 * @param context Application context.
	 * 
	 * @throws NullPointerException If {@code context == null}
	 */
	public FirmwareUpdateManager(Context context) {
		// The error is logged before the throw, so it shows in the log even if the caller swallows
		// the exception.
		if (context == null) {
			Log.e(TAG, ERROR_CONTEXT_NULL);
			throw new NullPointerException(ERROR_CONTEXT_NULL);
		}
		// A service registered under "firmware_update" that is not a FirmwareUpdateHandler fails
		// this cast with ClassCastException.
		handler = (FirmwareUpdateHandler) context
				.getSystemService("firmware_update"); //$NON-NLS-1$
	}

	// ---------------------------------------------------------------------
	// Private Methods
	// ---------------------------------------------------------------------

	/**
	 * Checks that the IFirmwareUpdateListener is not null.
	 * 
	 * @param listener Listener.
	 * 
	 * @throws NullPointerException If {@code listener == null}
	 * 
	 * @see #installUpdatePackage(String, IFirmwareUpdateListener, boolean, String)
	 */
	private void checkListener(IFirmwareUpdateListener listener) {
		// Shared null guard for installUpdatePackage. It throws before any handler call is made.
		if (listener == null) {
			Log.e(TAG, ERROR_LISTENER_NULL);
			throw new NullPointerException(ERROR_LISTENER_NULL);
		}
	}

	/**
	 * Checks that the update package path is not null.
	 * 
	 * @param updatePackagePath Path to update package.
	 * 
	 * @throws NullPointerException If {@code updatePackagePath == null}
	 * 
	 * @see #installUpdatePackage(String, IFirmwareUpdateListener, boolean, String)
	 */
	private void checkUpdatePackage(String updatePackagePath) {
		if (updatePackagePath == null) {
			Log.e(TAG, ERROR_UPDATE_PACKAGE_NULL);
			throw new NullPointerException(ERROR_UPDATE_PACKAGE_NULL);
		}
	}

	// ---------------------------------------------------------------------
	// Public Methods
	// ---------------------------------------------------------------------

	/**
	 * Installs an APK/application into the device.
	 * 
	 * @param path Path to APK file to install.
	 * @param reinstall {@code true} to reinstall the APK if it's already
	 *        installed. {@code false} otherwise.
	 * 
	 * @throws NullPointerException If {@code path == null}
	 * @throws SecurityException If the caller doesn't hold the 
	 *         {@code DigiAPIPermissions.UPDATE_FIRMWARE} permission.
	 * @throws IOException If the command to install the package cannot be 
	 *         written to the device.
	 */
	public void installApplication(String path, boolean reinstall)
			throws IOException {
		// Unlike the other checks in this class, this one does not log before throwing.
		Objects.requireNonNull(path, "Application path cannot be null."); //$NON-NLS-1$
		handler.installApplication(path, reinstall);
	}

	/**
	 * Installs a firmware update package specified by the given path.
	 * 
	 * @param path Path to update package.
	 * @param listener Listener to receive callbacks on different update events.
	 * @param verify {@code true} to verify the update package before 
	 *        installing it. {@code false} otherwise.
	 * @param verificationKey String with the RSA key to verify the update package.
	 * 
	 * @throws NullPointerException If {@code path == null || listener == null}
	 * @throws SecurityException If the caller doesn't hold the 
	 *         {@code DigiAPIPermissions.UPDATE_FIRMWARE} permission.
	 * 
	 * @see IFirmwareUpdateListener
	 */
	public void installUpdatePackage(String path, IFirmwareUpdateListener listener,
			boolean verify, String verificationKey) {
		// Check the given update package path and listener are not null.
		checkUpdatePackage(path);
		// Both checks run before the adapter is built, so a null path or listener never reaches
		// the handler.
		checkListener(listener);

		// Create a FirmwareUpdateListenerImpl implementation.
		FirmwareUpdateListenerImpl listenerImpl =
				new FirmwareUpdateListenerImpl() {

			// Each callback forwards unchanged to the caller's listener. This keeps the platform
			// FirmwareUpdateListenerImpl type out of the public API. The listener parameter is
			// captured, so it must stay effectively final.
			@Override
			public void onError(String msg) {
				listener.onError(msg);
			}

			@Override
			public void updatePackageCopyFinished() {
				listener.updatePackageCopyFinished();
			}

			@Override
			public void updatePackageCopyStarted() {
				listener.updatePackageCopyStarted();
			}

			@Override
			public void updateStarted() {
				listener.updateStarted();
			}

			@Override
			public void verifyFinished() {
				listener.verifyFinished();
			}

			// Progress is passed through without range checking or scaling.
			@Override
			public void verifyProgress(int progress) {
				listener.verifyProgress(progress);
			}

			@Override
			public void verifyStarted() {
				listener.verifyStarted();
			}
		};

		// Notify the update handler to install the given package.
		handler.installUpdatePackage(path, listenerImpl, verify, verificationKey);
	}

	/**
	 * Wipes the current cache partition. 
	 * It is the equivalent to calling {@code wipeCache(null)}.
	 * 
	 * @throws SecurityException If the caller doesn't hold the 
	 *         {@code DigiAPIPermissions.UPDATE_FIRMWARE} permission.
	 * @throws IOException If the command to wipe is unable to be written to
	 *         the device.
	 * 
	 * @see #wipeCache(String)
	 */
	public void wipeCache() throws IOException {
		// Null selects the current cache partition, as wipeCache(String) documents.
		wipeCache(null);
	}

	/**
	 * Wipes the specified cache partition. If no partition is specified it
	 * wipes the current cache partition.
	 * 
	 * <p><b>Note:</b> Currently no devices have an extra cache partition, so
	 * the only approved value for partition parameter is: {@code null}.</p>
	 * 
	 * @param partition Partition to be wiped. If {@code null}, it wipes the 
	 *        current cache partition directory ({@code /cache}).
	 * 
	 * @throws SecurityException If the caller doesn't hold the 
	 *         {@code DigiAPIPermissions.UPDATE_FIRMWARE} permission.
	 * @throws IOException If the command to wipe is unable to be written to
	 *         the device.
	 */
	public void wipeCache(String partition) throws IOException {
		// The partition string is not validated here. It reaches the handler exactly as given,
		// null included.
		handler.wipeCache(partition);
	}

	/**
	 * Wipes the user data partition. It is the equivalent to calling
	 * {@code wipeUserData(null, false);}.
	 * 
	 * @throws SecurityException If the caller doesn't hold the 
	 *         {@code DigiAPIPermissions.UPDATE_FIRMWARE} permission.
	 * @throws IOException If the command to wipe is unable to be written to
	 *	       the device.
	 * 
	 * @see #wipeUserData(String)
	 */
	public void wipeUserData() throws IOException {
		// This delegates through the two-argument overload, so the defaults (null partition,
		// retainData false) are decided in one place.
		wipeUserData(null, false);
	}

	/**
	 * Wipes the user data partition. It is the equivalent to calling
	 * {@code wipeUserData(partition, false);}.
	 * 
	 * @param partition Partition to be wiped. If {@code null}, it wipes the
	 *        default user data partition (i.e {@code /data}).
	 * 
	 * @throws SecurityException If the caller doesn't hold the 
	 *         {@code DigiAPIPermissions.UPDATE_FIRMWARE} permission.
	 * @throws IOException If the command to wipe is unable to be written to
	 *         the device.
	 * 
	 * @see #wipeUserData(String, boolean)
	 */
	public void wipeUserData(String partition) throws IOException {
		// retainData is always false on this path.
		wipeUserData(partition, false);
	}

	/**
	 * Wipes the user data partition specified and retains some user data if
	 * the boolean parameter is set to {@code true}.
	 * 
	 * <p><b>Note:</b> The wiping of user data will always remove all third party 
	 * applications and their data even if {@code retainData} is set to 
	 * {@code true}.</p>
	 * 
	 * @param partition Partition to be wiped. If {@code null}, it wipes the
	 *        default user data partition (i.e {@code /data}).
	 * @param retainData {@code true} to retain user data, {@code false} to
	 *        retain device settings.
	 * 
	 * @throws SecurityException If the caller doesn't hold the 
	 *         {@code DigiAPIPermissions.UPDATE_FIRMWARE} permission.
	 * @throws IOException If the command to wipe is unable to be written to
	 *	       the device.
	 */
	public void wipeUserData(String partition, boolean retainData)
			throws IOException {
		// Both arguments are passed to the handler without validation.
		handler.wipeUserData(partition, retainData);
	}

}
