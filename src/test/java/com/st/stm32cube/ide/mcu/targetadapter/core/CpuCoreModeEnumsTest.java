/*
 * Checks the string parsing of the three core-mode enums. Matching ignores case, and unknown text
 * or null yields null rather than an exception. toString output parses back to the same constant,
 * and each enum's getDefault is pinned.
 */
package com.st.stm32cube.ide.mcu.targetadapter.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

/**
 * Job 2: the mode names parse in any case, unknown names give null, and each name parses back.
 */
class CpuCoreModeEnumsTest {

	@Test
	void secureModeNames() {
		// "nonSECURE" differs from the constant's name only in case, yet still expects NonSecure.
		assertEquals(CpuCoreSecureModeEnum.NonSecure, CpuCoreSecureModeEnum.fromString("nonSECURE")); //$NON-NLS-1$
		assertNull(CpuCoreSecureModeEnum.fromString("trusted")); //$NON-NLS-1$
		assertNull(CpuCoreSecureModeEnum.fromString(null));
		for (CpuCoreSecureModeEnum mode : CpuCoreSecureModeEnum.values()) {
			// This round trip over values() fails if a constant's toString stops matching what
			// fromString reads.
			assertEquals(mode, CpuCoreSecureModeEnum.fromString(mode.toString()));
		}
		assertEquals(CpuCoreSecureModeEnum.NonSecure, CpuCoreSecureModeEnum.getDefault());
	}

	@Test
	void symmetryModeNames() {
		assertEquals(CpuCoreSymmetryModeEnum.SMP, CpuCoreSymmetryModeEnum.fromString("smp")); //$NON-NLS-1$
		assertNull(CpuCoreSymmetryModeEnum.fromString("numa")); //$NON-NLS-1$
		assertNull(CpuCoreSymmetryModeEnum.fromString(null));
		for (CpuCoreSymmetryModeEnum mode : CpuCoreSymmetryModeEnum.values()) {
			assertEquals(mode, CpuCoreSymmetryModeEnum.fromString(mode.toString()));
		}
		// Unlike the secure modes, whose default is NonSecure, the symmetry default is AMP.
		assertEquals(CpuCoreSymmetryModeEnum.AMP, CpuCoreSymmetryModeEnum.getDefault());
	}

	@Test
	void extMemLoaderModeNames() {
		assertEquals(CpuCoreExtMemLoaderModeEnum.ExtMemLoader, CpuCoreExtMemLoaderModeEnum.fromString("EXTMEMLOADER")); //$NON-NLS-1$
		assertNull(CpuCoreExtMemLoaderModeEnum.fromString("loader")); //$NON-NLS-1$
		assertNull(CpuCoreExtMemLoaderModeEnum.fromString(null));
		// Only ExtMemLoader is round-tripped here, rather than a loop over values() as above.
		assertEquals(CpuCoreExtMemLoaderModeEnum.ExtMemLoader, CpuCoreExtMemLoaderModeEnum.fromString(CpuCoreExtMemLoaderModeEnum.ExtMemLoader.toString()));
		assertEquals(CpuCoreExtMemLoaderModeEnum.ExtMemLoader, CpuCoreExtMemLoaderModeEnum.getDefault());
	}
}
