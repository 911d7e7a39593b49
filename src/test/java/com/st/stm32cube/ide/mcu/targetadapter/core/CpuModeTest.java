/*
 * Checks CpuMode.getSymetry, which reads a cpu's symmetry from the modes listed for that cpu's own
 * cores and is expected to ignore modes of other cpus' cores.
 */
package com.st.stm32cube.ide.mcu.targetadapter.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.st.stm32cube.ide.mcu.productdb.core.ArmCore;
import com.st.stm32cube.ide.mcu.productdb.core.Core;
import com.st.stm32cube.ide.mcu.productdb.core.Cpu;
import com.st.stm32cube.ide.mcu.productdb.core.Mcu;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Job 5: a cpu's symmetry from the modes of its own cores.
 */
class CpuModeTest {

	@Test
	void symmetryIsTheModeSharedByTheCpusCores() {
		Mcu mpu = new Mcu("STM32MP157"); //$NON-NLS-1$
		Cpu cpu = new Cpu(mpu, true, false);
		Core first = new Core(cpu, ArmCore.CortexA7);
		Core second = new Core(cpu, ArmCore.CortexA7);
		Cpu other = new Cpu(mpu, false, false);
		CpuCoreMode otherAmp = new CpuCoreMode(new Core(other, ArmCore.CortexM4), CpuCoreSecureModeEnum.NonSecure);
		CpuCoreMode firstSmp = new CpuCoreMode(first, CpuCoreSecureModeEnum.NonSecure, CpuCoreSymmetryModeEnum.SMP);
		CpuCoreMode secondSmp = new CpuCoreMode(second, CpuCoreSecureModeEnum.NonSecure, CpuCoreSymmetryModeEnum.SMP);

		// Both A7 cores are in SMP, so the result is SMP; the M4's AMP mode belongs to the other
		// cpu and must not count.
		assertEquals(CpuCoreSymmetryModeEnum.SMP, CpuMode.getSymetry(cpu, List.of(firstSmp, secondSmp, otherAmp)));
		// With one core in SMP and the other built without a symmetry argument, the mixed
		// symmetries yield AMP.
		assertEquals(CpuCoreSymmetryModeEnum.AMP, CpuMode.getSymetry(cpu, List.of(firstSmp, new CpuCoreMode(second, CpuCoreSecureModeEnum.NonSecure))));
		// When no mode belongs to the cpu's own cores, the result is also AMP.
		assertEquals(CpuCoreSymmetryModeEnum.AMP, CpuMode.getSymetry(cpu, List.of(otherAmp)));
		// A null symmetry on the only matching core yields null rather than AMP.
		assertNull(CpuMode.getSymetry(cpu, List.of(new CpuCoreMode(first, CpuCoreSecureModeEnum.NonSecure, (CpuCoreSymmetryModeEnum) null))));
	}
}
