/*
 * Gathers the providers contributed to the default CPU core modes generator extension point into
 * one shared set. The single instance is built on the first getInstance call, and its constructor
 * scans the Eclipse extension registry once, instantiating each matching element's provider class.
 * Contributions are read only during that scan, and callers then read the resulting set.
 */
package com.st.stm32cube.ide.mcu.targetadapter.registry;

import com.st.stm32cube.common.logger.MCULoggerPlugin;
import com.st.stm32cube.ide.mcu.targetadapter.MCUTargetAdapterPlugin;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class MCUTargetAdapterRegistry {
    private static MCUTargetAdapterRegistry                     instance;
    private Set<IMCUDefaultCpuCoreModesGeneratorProvider>       defaultCpuCoreModesGeneratorProviderSet;

    public static MCUTargetAdapterRegistry getInstance() {
        if (instance == null) {
            instance = new MCUTargetAdapterRegistry();
        }
        return instance;
    }

    private MCUTargetAdapterRegistry() {
        defaultCpuCoreModesGeneratorProviderSet = new HashSet<>();
        // The set must exist before loading, because the loader adds to it.
        loadExtensions();
    }

    /* ******** */
    /*  Loader  */
    /* ******** */
    private void loadExtensions() {
        loadDefaultCpuCoreModesGeneratorExtensions();
    }

    private void loadDefaultCpuCoreModesGeneratorExtensions() {
        IExtensionRegistry reg = Platform.getExtensionRegistry();
        IExtensionPoint ep = reg.getExtensionPoint(MCUTargetAdapterConstants.EXTENSION_POINT_PROVIDER__DEFAULTCPUCOREMODES_GENERATOR);
        IExtension[] exts = ep.getExtensions();

        for (int i = 0; i < exts.length; i++) {
            IConfigurationElement[] elems = exts[i].getConfigurationElements();
            for (IConfigurationElement elem: elems) {
                // Elements with any other name in the same extension are ignored.
                if (elem.getName().equals(MCUTargetAdapterConstants.EXTENSION_ELEMENT__DEFAULTCPUCOREMODES_GENERATOR)) {
                    try {
                        defaultCpuCoreModesGeneratorProviderSet.add((IMCUDefaultCpuCoreModesGeneratorProvider) elem.createExecutableExtension(MCUTargetAdapterConstants.EXTENSION_ELEMENT_PROVIDER__DEFAULTCPUCOREMODES_GENERATOR));
                    } catch (CoreException e) {
                        // A provider that fails to instantiate is logged and skipped, so the
                        // remaining ones still load.
                        MCULoggerPlugin.logException(MCUTargetAdapterPlugin.getUniqueIdentifier(), e);
                    }
                }
            }
        }
    }

    /* **** */
    /* Gets */
    /* **** */
    public Set<IMCUDefaultCpuCoreModesGeneratorProvider> getDefaultCpuCoreModesGeneratorProviderSet() {
        // Returns the field itself rather than a copy, so any change a caller makes is seen by
        // every later caller.
        return defaultCpuCoreModesGeneratorProviderSet;
    }
}
