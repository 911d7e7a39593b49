package com.st.stm32cube.ide.mcu.targetadapter.core;

import com.st.stm32cube.common.projectcreation.structure.IProjectStructure;
import com.st.stm32cube.common.projectcreation.structure.IProjectStructureEnum;
import com.st.stm32cube.common.projectcreation.structure.ProjectStructureServices;
import com.st.stm32cube.ide.mcu.productdb.core.Core;
import com.st.stm32cube.ide.mcu.productdb.core.Cpu;
import com.st.stm32cube.ide.mcu.productdb.core.ITargetObject;

import java.util.HashSet;
import java.util.Set;

/**
 * A generator of default cpu and cores modes specialized for MCUs.
 * <p>
 * Helper class creating the default CPU and CPU Core modes for a MCUs.
 * </p>
 *
 */
public class MCUDefaultCpuCoreModesGenerator implements IMxUDefaultCpuCoreModesGenerator {

	private ITargetObject target;

	/**
	 * Private, so a generator is never built without a target.
	 */
	@SuppressWarnings("unused")
	private MCUDefaultCpuCoreModesGenerator() {
		// Unused
	}

	public MCUDefaultCpuCoreModesGenerator(ITargetObject target) {
		this.target = target;
	}

	/**
	 * Get default Cpu and Cores modes.
	 *
	 * @param trustZoneDisabled
	 * @param multiCpuDisabled 
	 * @param projectStructureObject
	 *
	 * @return Cpu mode and cores mode default selection.
	 */
	@Override
	public Set<CpuCoreMode> getDefaults(Boolean trustZoneDisabled, Boolean multiCpuDisabled, IProjectStructure projectStructureObject) {
		Set<CpuCoreMode> coreModes = new HashSet<>();
		
		// A null multiCpuDisabled counts as false, so every cpu is used. When it is true, only
		// master cpus contribute modes.
		if (Boolean.TRUE.equals(multiCpuDisabled)) {
			for (Cpu cpu : target.getCpus()) {
				if (cpu.isMaster()) {
					coreModes.addAll(this.getDefaults(cpu, trustZoneDisabled, projectStructureObject));
				}
			}
			return coreModes;
		}
		// The per-cpu sets are merged into one HashSet, so modes equal under CpuCoreMode.equals
		// appear once.
		for (Cpu cpu : target.getCpus()) {
			coreModes.addAll(this.getDefaults(cpu, trustZoneDisabled, projectStructureObject));
		}
		return coreModes;
	}

	/**
	 * Get default Cpu and Cores modes.
	 *
	 * @param cpu
	 *            Target of the generated set of default cpu and core choices.
	 * @param projectStructureObject 
	 * @return Cpu mode and cores mode default selection.
	 */
	private Set<CpuCoreMode> getDefaults(Cpu cpu, Boolean trustZoneDisabled, IProjectStructure projectStructureObject) {
		Set<CpuCoreMode> coreModes = new HashSet<>();
		for (Core core : cpu.getCores()) {
			// Only M-architecture cores get default modes; cores of any other architecture are
			// left out.
			if (core.getCpuCore().getArmArchitecture().isMArchitecture()) {

				if (projectStructureObject != null) {
					// create cpu mode with project structure
					for (IProjectStructureEnum projectStructureEnum : ProjectStructureServices.getProjectStructureEnumValues(projectStructureObject, cpu)) {
						// One mode per project-structure value, and its secure mode comes from
						// that structure.
						coreModes.add(new CpuCoreMode(core, projectStructureEnum));
					}
				} else if (cpu.getMcu().getName().toUpperCase().contains("STM32N6")) {	 //$NON-NLS-1$
					// only one secure core mode, flagged as single
					coreModes.add(new CpuCoreMode(core, CpuCoreSecureModeEnum.Secure, true));
				} else {
					// Because a MCU with a TrustZone don't always use the TrustZone, we need to create:
					// 1) 1 Secure core mode and 
					// 2) 1 non-secure core mode
					if (cpu.isTrustZoneSupported() && Boolean.FALSE.equals(trustZoneDisabled)) {
						// A Secure mode is added only when the cpu supports TrustZone and
						// trustZoneDisabled is exactly FALSE; a null value adds only NonSecure.
						coreModes.add(new CpuCoreMode(core, CpuCoreSecureModeEnum.Secure));
					}
					coreModes.add(new CpuCoreMode(core, CpuCoreSecureModeEnum.NonSecure));
				}
			}
		}
		return coreModes;
	}

}
