/*
 * Boots an embedded OSGi framework found through ServiceLoader, installs the platform and OSGi
 * bundles from the test class path plus the plug-in's compiled classes, and checks the plug-in's
 * static accessors before start, while started and after stop. The plug-in class is loaded through
 * the bundle, so the statics checked belong to the bundle's copy of the class. The framework is
 * stopped in the finally block, so a failed assertion does not leave it running.
 */
package com.st.stm32cube.ide.mcu.targetadapter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.File;
import java.util.Map;
import java.util.ServiceLoader;

import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

/**
 * Job 1: the plug-in's lifecycle in an Equinox host running the runtime bundles of the test
 * class path and the plug-in from target/classes.
 */
class MCUTargetAdapterPluginTest {

	@Test
	void activatorPublishesTheInstanceOnlyWhileStarted() throws Exception {
		// Storage goes to target/osgi-test and is wiped on the first init, so bundles installed by
		// an earlier run are not picked up again; iterator().next() throws if no FrameworkFactory
		// is on the class path.
		Framework framework = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(Map.of(
				"org.osgi.framework.storage", "target/osgi-test", //$NON-NLS-1$ //$NON-NLS-2$
				"org.osgi.framework.storage.clean", "onFirstInit")); //$NON-NLS-1$ //$NON-NLS-2$
		framework.start();
		try {
			for (String path : System.getProperty("java.class.path").split(File.pathSeparator)) { //$NON-NLS-1$
				// Matching entries are installed as reference bundles, so they are read in place;
				// the org.eclipse.osgi jar is skipped because it is the framework that is already
				// running.
				if ((path.contains("org/eclipse/platform") || path.contains("org/osgi")) && !path.contains("org.eclipse.osgi-")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					framework.getBundleContext().installBundle("reference:file:" + path); //$NON-NLS-1$
				}
			}
			Bundle bundle = framework.getBundleContext().installBundle("reference:file:" + new File("target/classes").getAbsolutePath()); //$NON-NLS-1$ //$NON-NLS-2$
			// MCUTargetAdapterPlugin.class itself is the test class path's copy, whose statics the
			// bundle's start and stop would not touch, so the class is loaded through the bundle
			// instead.
			Class<?> pluginClass = bundle.loadClass(MCUTargetAdapterPlugin.class.getName());

			// Before start no instance is expected, while the id already answers the constant.
			assertNull(call(pluginClass, "getDefault")); //$NON-NLS-1$
			assertEquals(MCUTargetAdapterPlugin.PLUGIN_ID, call(pluginClass, "getUniqueIdentifier")); //$NON-NLS-1$

			bundle.start();
			Object plugin = call(pluginClass, "getDefault"); //$NON-NLS-1$
			// The call goes through reflection because plugin is an instance of the bundle's class
			// and cannot be cast to the test's copy.
			assertSame(bundle, pluginClass.getMethod("getBundle").invoke(plugin)); //$NON-NLS-1$
			assertEquals(bundle.getSymbolicName(), call(pluginClass, "getUniqueIdentifier")); //$NON-NLS-1$
			assertEquals(MCUTargetAdapterPlugin.PLUGIN_ID, bundle.getSymbolicName());
			assertFalse((Boolean) call(pluginClass, "isDebuggingStatic")); //$NON-NLS-1$

			bundle.stop();
			// After stop the instance is expected to be cleared again, but the id still answers
			// the constant.
			assertNull(call(pluginClass, "getDefault")); //$NON-NLS-1$
			assertEquals(MCUTargetAdapterPlugin.PLUGIN_ID, call(pluginClass, "getUniqueIdentifier")); //$NON-NLS-1$
		} finally {
			framework.stop();
			// Waits at most 10000 milliseconds for shutdown.
			framework.waitForStop(10000);
		}
	}

	/**
	 * Invokes a public no-argument static method by name; the null receiver works only because the
	 * method is static.
	 */
	private static Object call(Class<?> pluginClass, String staticMethod) throws Exception {
		return pluginClass.getMethod(staticMethod).invoke(null);
	}
}
