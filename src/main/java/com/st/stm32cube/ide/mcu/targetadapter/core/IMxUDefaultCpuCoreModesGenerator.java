package com.st.stm32cube.ide.mcu.targetadapter.core;

import com.st.stm32cube.common.projectcreation.structure.IProjectStructure;

import java.util.Set;

/**
 * Interface of default cpu and core modes set generators
 * <p>
 * Implementations will generate the default selection of cpu and core modes for
 * a given MxU target (MPU or MCU.).
 * </p>
 *
 */
public interface IMxUDefaultCpuCoreModesGenerator {
	
	/**
	 * Get default Cpu and Cores modes.
	 * 
	 * @param trustZoneDisabled
	 * @param multiCpuDisabled
	 * @param projectStructure
	 * @return Cpu mode and cores mode default selection.
	 */
	public Set<CpuCoreMode> getDefaults(Boolean trustZoneDisabled, Boolean multiCpuDisabled, IProjectStructure projectStructure);
}
