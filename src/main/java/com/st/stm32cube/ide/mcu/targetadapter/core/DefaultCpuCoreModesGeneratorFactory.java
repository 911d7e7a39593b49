package com.st.stm32cube.ide.mcu.targetadapter.core;

import com.st.stm32cube.ide.mcu.productdb.core.ITargetObject;
import com.st.stm32cube.ide.mcu.targetadapter.registry.IMCUDefaultCpuCoreModesGeneratorProvider;
import com.st.stm32cube.ide.mcu.targetadapter.registry.MCUTargetAdapterRegistry;

/**
 * Factory class used to create the relevant {@link IMxUDefaultCpuCoreModesGenerator}
 * applicable for the given {@link ITargetObject}.
 *
 */
public class DefaultCpuCoreModesGeneratorFactory {
	
	/**
	 * Returns a default {@link IMxUDefaultCpuCoreModesGenerator} instance for the given target.
	 */
	public static IMxUDefaultCpuCoreModesGenerator createDefaultCpuCoreModesGenerator(ITargetObject target) {
		IMxUDefaultCpuCoreModesGenerator defaultCpuCoreModesGenerator = null;
		
		// The providers are asked in the set's iteration order, and the first one that returns a
		// non-null generator wins.
		for(IMCUDefaultCpuCoreModesGeneratorProvider defaultCpuCoreModesGeneratorProvider : MCUTargetAdapterRegistry
				.getInstance().getDefaultCpuCoreModesGeneratorProviderSet()) {
			
			defaultCpuCoreModesGenerator = defaultCpuCoreModesGeneratorProvider
					.getDefaultCpuCoreModesGenerator(target);
			
			if (defaultCpuCoreModesGenerator != null) {
				return defaultCpuCoreModesGenerator;
			}
		}
		
		// When the registry has no providers, or none of them claims the target, the MCU generator
		// is used.
		return new MCUDefaultCpuCoreModesGenerator(target);
	}
}
