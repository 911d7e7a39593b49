/*
 * Builds a target with a TrustZone master cpu holding a Cortex-A7 and a non-TrustZone cpu holding
 * a Cortex-M4, then checks CpuCoreMode. The checks cover the secure mode derived from a structure
 * value, which fields take part in equals and hashCode, the Cortex-A cube check, the structure
 * reference, and the rich OS check over a list of modes. JUnit builds a fresh instance for each
 * test method, so cores added in one test do not reach another.
 */
package com.st.stm32cube.ide.mcu.targetadapter.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.st.stm32cube.common.projectcreation.structure.ProjectStructureEnum;
import com.st.stm32cube.ide.mcu.productdb.core.ArmCore;
import com.st.stm32cube.ide.mcu.productdb.core.Core;
import com.st.stm32cube.ide.mcu.productdb.core.Cpu;
import com.st.stm32cube.ide.mcu.productdb.core.Mcu;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Jobs 3 and 4: a core's mode, and the rich OS check on a set of modes.
 */
class CpuCoreModeTest {

	private final Mcu mpu = new Mcu("STM32MP157"); //$NON-NLS-1$
	private final Cpu cpu = new Cpu(mpu, true, true);
	private final Core a7 = new Core(cpu, ArmCore.CortexA7);
	private final Core m4 = new Core(new Cpu(mpu, false, false), ArmCore.CortexM4);

	@Test
	void structureValueSetsTheSecureMode() {
		// The secure mode comes from the structure value alone, even on an M4 whose cpu has no
		// TrustZone.
		assertEquals(CpuCoreSecureModeEnum.Secure, new CpuCoreMode(m4, ProjectStructureEnum.Secure).getSecureMode());
		assertEquals(CpuCoreSecureModeEnum.NonSecure, new CpuCoreMode(m4, ProjectStructureEnum.NonSecure).getSecureMode());
	}

	@Test
	void equalityCoversCoreModesAndStructure() {
		CpuCoreMode mode = new CpuCoreMode(m4, CpuCoreSecureModeEnum.Secure);
		CpuCoreMode copy = new CpuCoreMode(mode);
		assertEquals(mode, copy);
		assertEquals(mode.hashCode(), copy.hashCode());
		// The single flag is expected to stay out of equality: a single mode equals the plain one,
		// though isSingle differs.
		assertEquals(mode, new CpuCoreMode(m4, CpuCoreSecureModeEnum.Secure, true));
		assertFalse(mode.isSingle());
		assertTrue(new CpuCoreMode(m4, CpuCoreSecureModeEnum.Secure, true).isSingle());

		assertNotEquals(mode, new CpuCoreMode(a7, CpuCoreSecureModeEnum.Secure));
		assertNotEquals(mode, new CpuCoreMode(m4, CpuCoreSecureModeEnum.Secure, CpuCoreSymmetryModeEnum.SMP));
		// Carrying a structure value makes a mode unequal, even with the same core and secure
		// mode.
		assertNotEquals(mode, new CpuCoreMode(m4, ProjectStructureEnum.Secure, CpuCoreSecureModeEnum.Secure));
		// Copying with a new secure mode gives a mode unequal to the source but equal to a freshly
		// built NonSecure mode.
		CpuCoreMode nonSecure = new CpuCoreMode(mode, CpuCoreSecureModeEnum.NonSecure);
		assertNotEquals(mode, nonSecure);
		assertEquals(new CpuCoreMode(m4, CpuCoreSecureModeEnum.NonSecure), nonSecure);
	}

	@Test
	void cortexACubeNeedsACortexACoreAndANonDeviceTreeStructure() {
		// A cube needs both a Cortex-A core and a structure value whose nature is not DTS; a mode
		// built from a secure mode alone, with no structure value, does not count.
		assertTrue(new CpuCoreMode(a7, ProjectStructureEnum.NonSecure).isCortexACube());
		assertFalse(new CpuCoreMode(a7, ProjectStructureEnum.DTS).isCortexACube());
		assertFalse(new CpuCoreMode(m4, ProjectStructureEnum.NonSecure).isCortexACube());
		assertFalse(new CpuCoreMode(a7, CpuCoreSecureModeEnum.NonSecure).isCortexACube());
	}

	@Test
	void projectStructureRefIsTheValueThatTheNatureRefersTo() {
		// NonSecure's nature refers to Secure's sub-project, and the mode is expected to map that
		// back to the Secure value itself.
		assertSame(ProjectStructureEnum.Secure, new CpuCoreMode(m4, ProjectStructureEnum.NonSecure).getProjectStructureRef());
		assertNull(new CpuCoreMode(m4, ProjectStructureEnum.Secure).getProjectStructureRef());
		assertNull(new CpuCoreMode(m4, CpuCoreSecureModeEnum.Secure).getProjectStructureRef());
	}

	@Test
	void richOSNeedsACortexACoreAndNoneInAmp() {
		CpuCoreMode a7Smp = new CpuCoreMode(a7, CpuCoreSecureModeEnum.NonSecure, CpuCoreSymmetryModeEnum.SMP);
		// A fresh A7 core on the same cpu, so the SMP and AMP modes sit on two different cores of
		// one cpu.
		CpuCoreMode a7Amp = new CpuCoreMode(new Core(cpu, ArmCore.CortexA7), CpuCoreSecureModeEnum.NonSecure, CpuCoreSymmetryModeEnum.AMP);
		CpuCoreMode m4Amp = new CpuCoreMode(m4, CpuCoreSecureModeEnum.NonSecure);
		// Rich OS needs a Cortex-A mode and no Cortex-A mode in AMP; an M4 in AMP does not spoil
		// it, the A7 pair fails in either order, and an empty list fails.
		assertTrue(CpuCoreMode.isRichOSSupported(List.of(m4Amp, a7Smp)));
		assertFalse(CpuCoreMode.isRichOSSupported(List.of(a7Smp, a7Amp)));
		assertFalse(CpuCoreMode.isRichOSSupported(List.of(a7Amp, a7Smp)));
		assertFalse(CpuCoreMode.isRichOSSupported(List.of(m4Amp)));
		assertFalse(CpuCoreMode.isRichOSSupported(List.of()));
	}
}
