/*
 * Contributes two generator providers to the extension point: a real nested class and a class name
 * that does not exist. The tests check that the target adapter registry logs the broken provider
 * and keeps the other. They also check that the factory returns a claiming provider's generator
 * and uses the built-in generator for unclaimed targets. The logger's static method is mocked
 * before the registry singleton is first built, so the load-time failure reaches the mock.
 */
package com.st.stm32cube.ide.mcu.targetadapter.registry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.mockStatic;

import com.st.stm32cube.common.logger.MCULoggerPlugin;
import com.st.stm32cube.ide.mcu.productdb.core.ArmCore;
import com.st.stm32cube.ide.mcu.productdb.core.Core;
import com.st.stm32cube.ide.mcu.productdb.core.Cpu;
import com.st.stm32cube.ide.mcu.productdb.core.ITargetObject;
import com.st.stm32cube.ide.mcu.productdb.core.Mcu;
import com.st.stm32cube.ide.mcu.targetadapter.MCUTargetAdapterPlugin;
import com.st.stm32cube.ide.mcu.targetadapter.core.DefaultCpuCoreModesGeneratorFactory;
import com.st.stm32cube.ide.mcu.targetadapter.core.IMxUDefaultCpuCoreModesGenerator;
import com.st.stm32cube.ide.mcu.targetadapter.core.MCUDefaultCpuCoreModesGenerator;

import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.mockito.MockedStatic;

/**
 * Job 7: generator providers contributed to the extension point by another plug-in.
 */
class MCUTargetAdapterRegistryTest {

	/**
	 * A contributed provider that claims the targets holding a Cortex-A core.
	 */
	public static class CortexAProvider implements IMCUDefaultCpuCoreModesGeneratorProvider {
		/**
		 * A lambda that returns an empty set; being one shared constant lets the factory test
		 * check by identity that this provider's generator came back.
		 */
		static final IMxUDefaultCpuCoreModesGenerator GENERATOR = (trustZoneDisabled, multiCpuDisabled, projectStructure) -> Set.of();

		@Override
		public IMxUDefaultCpuCoreModesGenerator getDefaultCpuCoreModesGenerator(ITargetObject target) {
			// Claims a target when any core of any cpu has the A profile; returning null leaves
			// the target unclaimed, and the factory then uses its own generator.
			boolean cortexA = target.getCpus().stream().flatMap(cpu -> cpu.getCores().stream())
					.anyMatch(core -> core.getCpuCore().getArmArchitecture().isAArchitecture());
			return cortexA ? GENERATOR : null;
		}
	}

	private static MockedStatic<MCULoggerPlugin> logger;

	@BeforeAll
	static void contributeProviders() throws Exception {
		// The provider attribute names the nested class by Class.getName, which is why the class
		// is public and static; the second entry points at a class that cannot be loaded.
		TestExtensionRegistry.install("<plugin><extension point=\"com.st.stm32cube.ide.mcu.targetadapter.defaultcpucoremodesgenerator\">" //$NON-NLS-1$
				+ "<DefaultCpuCoreModesGenerator provider=\"" + CortexAProvider.class.getName() + "\"/>" //$NON-NLS-1$ //$NON-NLS-2$
				+ "<DefaultCpuCoreModesGenerator provider=\"no.such.Provider\"/>" //$NON-NLS-1$
				+ "</extension></plugin>"); //$NON-NLS-1$
		// Mocking starts before getInstance so the provider failure raised while loading is
		// recorded; the mock is closed after all tests.
		logger = mockStatic(MCULoggerPlugin.class);
		// Forces the singleton to read the extensions now, while the mock is active.
		MCUTargetAdapterRegistry.getInstance();
	}

	@AfterAll
	static void closeLogger() {
		logger.close();
	}

	@Test
	void brokenProviderIsLoggedAndSkipped() {
		// The missing class is expected to surface as a CoreException logged under the plug-in's
		// id.
		logger.verify(() -> MCULoggerPlugin.logException(eq(MCUTargetAdapterPlugin.PLUGIN_ID), any(CoreException.class)));
		// Of the two contributed providers, only CortexAProvider is expected to remain.
		assertEquals(1, MCUTargetAdapterRegistry.getInstance().getDefaultCpuCoreModesGeneratorProviderSet().size());
	}

	@Test
	void factoryUsesTheProviderThatClaimsTheTarget() {
		Mcu mpu = new Mcu("STM32MP135"); //$NON-NLS-1$
		// The Core constructor adds the core to its cpu, and the Cpu constructor adds the cpu to
		// the Mcu, so neither object needs to be kept.
		new Core(new Cpu(mpu, true, true), ArmCore.CortexA7);
		assertSame(CortexAProvider.GENERATOR, DefaultCpuCoreModesGeneratorFactory.createDefaultCpuCoreModesGenerator(mpu));

		Mcu mcu = new Mcu("STM32L552"); //$NON-NLS-1$
		new Core(new Cpu(mcu, true, true), ArmCore.CortexM33);
		// A target with only an M33 is not claimed, so the factory falls back to
		// MCUDefaultCpuCoreModesGenerator.
		assertInstanceOf(MCUDefaultCpuCoreModesGenerator.class, DefaultCpuCoreModesGeneratorFactory.createDefaultCpuCoreModesGenerator(mcu));
	}
}
