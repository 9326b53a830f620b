package com.pelviza.android.ethernet;

import android.content.Context;
import android.net.ethernet.EthernetHandler;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Objects;

/**
 * Class to retrieve Ethernet-related information and to configure the 
 * available Ethernet interface.
 * 
 * @see EthernetConfiguration
 */
public class EthernetManager {
	
	// ---------------------------------------------------------------------
	// Variables
	// ---------------------------------------------------------------------
	
	private EthernetHandler handler;
	
	private static final String ERROR_CONTEXT_NULL = "Context cannot be null"; //$NON-NLS-1$

	// ---------------------------------------------------------------------
	// Constructors
	// ---------------------------------------------------------------------
	
	/**
	 * Class constructor. Instantiates a new {@code EthernetManager}.
	 * 
	 * @param context Application context.
	 * 
	 * @throws NullPointerException If {@code context == null}.
	 */
	public EthernetManager(Context context) {
		// A null context is rejected before any system service lookup, so the handler is never
		// fetched for a null context.
		Objects.requireNonNull(context, ERROR_CONTEXT_NULL);
		
		// The handler is fetched once here and every method below forwards to it. A service
		// registered under "eth" that is not an EthernetHandler fails this cast with
		// ClassCastException.
		this.handler = (EthernetHandler) context.getSystemService(
				"eth"); //$NON-NLS-1$
	}
	
	// ---------------------------------------------------------------------
	// Public Methods
	// ---------------------------------------------------------------------
	
	/**
	 * Configures the available Ethernet interface for the device with the 
	 * given configuration.
	 * 
	 * @param config {@link EthernetConfiguration} with the new configuration 
	 *            for the device.
	 * 
	 * @throws UnknownHostException If DNS lookup using IP or IP address 
	 *            composition failed in the given configuration.
	 * 
	 * @see EthernetConfiguration
	 */
	public void configureInterface(EthernetConfiguration config) 
			throws UnknownHostException {
		// The config is not null-checked here. A null config throws NullPointerException when
		// getConfigurationImpl() is called, before the handler is reached.
		handler.configureInterface(config.getConfigurationImpl());
	}
	
	/**
	 * Returns the Ethernet default method configuration.
	 * 
	 * @return Manual or DHCP.
	 */
	public EthernetConnectionMode getConnectionMode() {
		// The handler's mode is translated into the public enum by its numeric id, so both enums
		// must keep matching ids.
		return EthernetConnectionMode.getById(handler.getConnectionMode()
				.getId());
	}
	
	/**
	 * Returns the IP address of the first DNS.
	 * 
	 * @return IP address of the first DNS.
	 */
	public InetAddress getDns1() {
		// The getters below pass the handler's values straight through, with no caching or
		// conversion in this class.
		return handler.getDns1();
	}

	/**
	 * Returns the IP address of the second DNS.
	 * 
	 * @return IP address of the second DNS.
	 */
	public InetAddress getDns2() {
		return handler.getDns2();
	}

	/**
	 * Returns the Ethernet interface gateway IP address.
	 * 
	 * @return Ethernet interface gateway IP address.
	 */
	public InetAddress getGateway() {
		return handler.getGateway();
	}

	/**
	 * Returns the name of the existing Ethernet interface.
	 * 
	 * @return Ethernet interface name.
	 */
	public String getInterfaceName() {
		return handler.getInterfaceName();
	}

	/**
	 * Returns the Ethernet interface IP address.
	 * 
	 * @return Ethernet interface IP address.
	 */
	public InetAddress getIp() {
		return handler.getIp();
	}

	/**
	 * Returns the Ethernet interface MAC address.
	 * 
	 * @return Ethernet interface MAC address.
	 */
	public String getMacAddress() {
		return handler.getMacAddress();
	}

	/**
	 * Returns the Ethernet interface network mask.
	 * 
	 * @return Ethernet interface network mask.
	 */
	public InetAddress getNetmask() {
		return handler.getNetmask();
	}

	/**
	 * Returns whether or not the Ethernet interface is connected.
	 * 
	 * @return {@code true} if the Ethernet interface is connected, 
	 *         {@code false} otherwise.
	 */
	public boolean isConnected() {
		return handler.isConnected();
	}
	
	/**
	 * Returns whether or not the Ethernet interface is enabled.
	 * 
	 * @return {@code true} if the Ethernet interface is enabled, 
	 *         {@code false} otherwise.
	 */
	public boolean isEnabled() {
		return handler.isEnabled();
	}
	
	/**
	 * Resets all of the specific configurations that may have been 
	 * assigned to the Ethernet interface, and sets it to its default 
	 * configuration.
	 */
	public void resetInterface() {
		handler.resetInterface();
	}

	/**
	 * Enables or disables the Ethernet connection.
	 * 
	 * @param enable {@code true} to enable the Ethernet interface,
	 * 				 {@code false} to disable it.
	 * 
	 * @see #isEnabled()
	 */
	public void setEnabled(boolean enable) {
		handler.setEnabled(enable);
	}
}
