package com.st.stm32cube.ide.mcu.targetadapter.core;

import com.st.stm32cube.ide.mcu.productdb.core.Cpu;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * This class is the selection of a usage for a {@link Cpu} based on the core mode selection<br>
 * <ul>
 * <li>SMP mode.</li>
 * </ul>
 *
 */
public class CpuMode {

	/**
	 * Only core modes whose core belongs to this cpu are considered.
	 */
	public static CpuCoreSymmetryModeEnum getSymetry(Cpu cpu, Collection<CpuCoreMode> coreModes) {
		Set<CpuCoreSymmetryModeEnum> symetryModes = new HashSet<>();
		for (CpuCoreMode coreMode : coreModes) {
			if (coreMode.getCore().getCpu().equals(cpu)) {
				symetryModes.add(coreMode.getSymmetryMode());
			}
		}
		// Only a mode shared by every matching core is returned. Mixed modes, or no core of this
		// cpu, give AMP. If every matching mode is null, null is returned.
		if (symetryModes.size() == 1) {
			return symetryModes.iterator().next();
		}
		return CpuCoreSymmetryModeEnum.AMP;
	}

}
