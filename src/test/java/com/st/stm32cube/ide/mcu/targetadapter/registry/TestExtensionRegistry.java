package com.st.stm32cube.ide.mcu.targetadapter.registry;

import com.st.stm32cube.ide.mcu.targetadapter.MCUTargetAdapterPlugin;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.spi.RegistryStrategy;

/**
 * Makes an extension registry run without OSGi the platform's, fed with the plug-in's own
 * plugin.xml and the given plugin.xml contributions of other plug-ins.
 */
public class TestExtensionRegistry {

	/**
	 * Installs the registry; call it before the first use of the target adapter registry.
	 */
	public static void install(String... contributions) throws Exception {
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(new RegistryStrategy(null, null), token, null);
		add(registry, new FileInputStream("plugin.xml"), MCUTargetAdapterPlugin.PLUGIN_ID, token); //$NON-NLS-1$
		for (int i = 0; i < contributions.length; i++) {
			add(registry, new ByteArrayInputStream(contributions[i].getBytes(StandardCharsets.UTF_8)), "contributor" + i, token); //$NON-NLS-1$
		}
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
	}

	private static void add(IExtensionRegistry registry, InputStream pluginXml, String contributor, Object token) throws Exception {
		try (pluginXml) {
			registry.addContribution(pluginXml, ContributorFactorySimple.createContributor(contributor), false, contributor, null, token);
		}
	}
}
