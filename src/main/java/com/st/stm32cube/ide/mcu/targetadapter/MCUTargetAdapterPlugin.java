package com.st.stm32cube.ide.mcu.targetadapter;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * MCU Target Adapter plug-in activator.
 */
public class MCUTargetAdapterPlugin extends Plugin {

	/** The plug-in id of this plugin. */
	public static final String PLUGIN_ID = "com.st.stm32cube.ide.mcu.targetadapter"; //$NON-NLS-1$

	/**
	 * Set only between start and stop; null before the bundle starts and after it stops.
	 */
	private static MCUTargetAdapterPlugin plugin;

	/**
	 * Called when the plugin is started. keep the plugin instance.
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		// The base start runs before the instance is published, so getDefault never hands out a
		// half-started plugin.
		super.start(context);
		MCUTargetAdapterPlugin.plugin = this;
	}

	/**
	 * Called when the plugin is stopped. Reset the plugin instance.
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		// Cleared before the base stop, so getDefault already returns null while shutdown runs.
		MCUTargetAdapterPlugin.plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the plugin instance.
	 */
	public static MCUTargetAdapterPlugin getDefault() {
		return MCUTargetAdapterPlugin.plugin;
	}

	/**
	 * Return the unique identifier for this plugin.
	 *
	 */
	public static String getUniqueIdentifier() {
		if (MCUTargetAdapterPlugin.getDefault() == null) {
			// If the default instance is not yet initialized, return a static identifier.
			return PLUGIN_ID;
		}
		// Same value as PLUGIN_ID as long as the bundle's symbolic name matches that constant.
		return MCUTargetAdapterPlugin.getDefault().getBundle().getSymbolicName();
	}

	/**
	 * Utility method to get value of {@link #isDebugging()} "statically"
	 */
	public static boolean isDebuggingStatic() {
		// Requires a started plugin, because getDefault returns null outside start/stop.
		return getDefault().isDebugging();
	}

}
