/*
 * With no provider contributed to the extension registry, the factory hands back its default
 * generator. Each test asks that generator for the default modes of a target, given the TrustZone
 * and multi-cpu opt-out flags and an optional project structure. The fixture is a TrustZone master
 * cpu holding a Cortex-M33 and a second, non-TrustZone cpu holding a Cortex-M4.
 */
package com.st.stm32cube.ide.mcu.targetadapter.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.st.stm32cube.common.projectcreation.structure.ProjectStructure;
import com.st.stm32cube.common.projectcreation.structure.ProjectStructureEnum;
import com.st.stm32cube.ide.mcu.productdb.core.ArmCore;
import com.st.stm32cube.ide.mcu.productdb.core.Core;
import com.st.stm32cube.ide.mcu.productdb.core.Cpu;
import com.st.stm32cube.ide.mcu.productdb.core.Mcu;
import com.st.stm32cube.ide.mcu.targetadapter.registry.TestExtensionRegistry;

import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Job 6: default modes of a target, from the generator that the factory picks when no provider
 * is contributed.
 */
class DefaultCpuCoreModesGeneratorFactoryTest {

	private final Mcu mcu = new Mcu("STM32H573"); //$NON-NLS-1$
	private final Core m33 = new Core(new Cpu(mcu, true, true), ArmCore.CortexM33);
	private final Core m4 = new Core(new Cpu(mcu, false, false), ArmCore.CortexM4);

	@BeforeAll
	static void installRegistry() throws Exception {
		// With no arguments only the plug-in's own plugin.xml is fed in; it runs before any test
		// so the target adapter registry sees it on first use.
		TestExtensionRegistry.install();
	}

	private static Set<CpuCoreMode> defaults(Mcu target, Boolean trustZoneDisabled, Boolean multiCpuDisabled, ProjectStructure projectStructure) {
		return DefaultCpuCoreModesGeneratorFactory.createDefaultCpuCoreModesGenerator(target).getDefaults(trustZoneDisabled, multiCpuDisabled, projectStructure);
	}

	@Test
	void secureAndNonSecureModesOfEachCortexMCore() {
		// An A7 added to the M4's cpu is expected to produce no mode, so only the Cortex-M cores
		// get defaults.
		new Core(m4.getCpu(), ArmCore.CortexA7);
		// With both flags FALSE, the TrustZone M33 gets Secure and NonSecure modes and the plain
		// M4 gets only NonSecure.
		assertEquals(Set.of(new CpuCoreMode(m33, CpuCoreSecureModeEnum.Secure), new CpuCoreMode(m33, CpuCoreSecureModeEnum.NonSecure),
				new CpuCoreMode(m4, CpuCoreSecureModeEnum.NonSecure)), defaults(mcu, Boolean.FALSE, Boolean.FALSE, null));
	}

	@Test
	void secureModeOnlyWhenTrustZoneIsExplicitlyEnabled() {
		Set<CpuCoreMode> nonSecure = Set.of(new CpuCoreMode(m33, CpuCoreSecureModeEnum.NonSecure), new CpuCoreMode(m4, CpuCoreSecureModeEnum.NonSecure));
		assertEquals(nonSecure, defaults(mcu, Boolean.TRUE, Boolean.FALSE, null));
		// A null TrustZone flag behaves like TRUE and drops the Secure mode, yet a null multi-cpu
		// flag still keeps the M4, so it behaves like FALSE.
		assertEquals(nonSecure, defaults(mcu, null, null, null));
	}

	@Test
	void onlyMasterCpusWhenMultiCpuIsDisabled() {
		// Disabling multi-cpu keeps only the master cpu's core, the M33.
		assertEquals(Set.of(new CpuCoreMode(m33, CpuCoreSecureModeEnum.Secure), new CpuCoreMode(m33, CpuCoreSecureModeEnum.NonSecure)),
				defaults(mcu, Boolean.FALSE, Boolean.TRUE, null));
	}

	@Test
	void oneModePerStructureValueOfTheCpu() {
		// With a structure, the modes carry structure values; the M4's cpu lacks TrustZone and
		// gets only NonSecure, like the filtering in getProjectStructureEnumValues.
		assertEquals(Set.of(new CpuCoreMode(m33, ProjectStructureEnum.Secure), new CpuCoreMode(m33, ProjectStructureEnum.NonSecure),
				new CpuCoreMode(m4, ProjectStructureEnum.NonSecure)), defaults(mcu, Boolean.FALSE, Boolean.FALSE, ProjectStructure.TrustZone));
	}

	@Test
	void singleSecureModeForTheFamilyTheGeneratorChecks() {
		// For this target, even with TrustZone disabled, the M55 gets one Secure mode, and that
		// mode is flagged single.
		Mcu n6 = new Mcu("STM32N657X0"); //$NON-NLS-1$
		Core m55 = new Core(new Cpu(n6, true, true), ArmCore.CortexM55);
		Set<CpuCoreMode> modes = defaults(n6, Boolean.TRUE, Boolean.FALSE, null);
		assertEquals(Set.of(new CpuCoreMode(m55, CpuCoreSecureModeEnum.Secure)), modes);
		assertTrue(modes.iterator().next().isSingle());
	}
}
