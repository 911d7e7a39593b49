/*
 * Holds one selectable usage of a Core: its secure mode, its symmetry (SMP/AMP) mode, its
 * external-memory-loader mode and its project structure. Each constructor fills a different subset
 * of these fields and leaves the rest null. Equality and hashing use only the core, secure mode,
 * symmetry mode and project structure, so modes that differ only in external-memory mode or the
 * single flag collapse into one entry in a HashSet. The static isRichOSSupported and isCortexACube
 * classify modes by the core's ARM architecture.
 */
package com.st.stm32cube.ide.mcu.targetadapter.core;

import com.st.stm32cube.common.projectcreation.structure.IProjectStructureEnum;
import com.st.stm32cube.common.projectcreation.structure.ProjectStructureServices;
import com.st.stm32cube.ide.mcu.productdb.core.Core;

import java.util.Collection;

/**
 * This class is the selection of a usage for a {@link Core} in a {@link Cpu}<br>
 * <ul>
 * <li>Security enabling/disabling</li>
 * <li>relative information needed from selection to project creation.</li>
 * </ul>
 *
 */
public class CpuCoreMode {

	/**
	 * @return the extMemMode
	 */
	public CpuCoreExtMemLoaderModeEnum getExtMemMode() {
		return extMemMode;
	}

	/**
	 * @param extMemMode the extMemMode to set
	 */
	public void setExtMemMode(CpuCoreExtMemLoaderModeEnum extMemMode) {
		this.extMemMode = extMemMode;
	}

	private Core core;
	private CpuCoreSymmetryModeEnum smpMode;
	private CpuCoreSecureModeEnum secureMode;
	/**
	 * Set only by its own constructor and setter; it is not copied by the copy constructors and is
	 * not part of equals or hashCode.
	 */
	private CpuCoreExtMemLoaderModeEnum extMemMode;
	private IProjectStructureEnum projectStructureMode;
	private IProjectStructureEnum projectStructureRef;
	
	/**
	 * True only through the constructor that takes the boolean; every other constructor, including
	 * the copies, leaves it false.
	 */
	boolean isSingle = false;

	/**
	 * No-arg constructor.
	 */
	@SuppressWarnings("unused")
	private CpuCoreMode() {
		// Unused
	}

	/**
	 * The external-memory mode and the project structure stay null.
	 */
	public CpuCoreMode(Core core, CpuCoreSecureModeEnum secureMode, CpuCoreSymmetryModeEnum smpMode) {
		this.core = core;
		this.smpMode = smpMode;
		this.secureMode = secureMode;
	}
	
	/**
	 * The secure mode and the project structure stay null here.
	 */
	public CpuCoreMode(Core core, CpuCoreExtMemLoaderModeEnum extMemMode, CpuCoreSymmetryModeEnum smpMode) {
		this.core = core;
		this.smpMode = smpMode;
		this.extMemMode = extMemMode;
	}


	/**
	 * The symmetry mode falls back to CpuCoreSymmetryModeEnum.getDefault(), which is AMP.
	 */
	public CpuCoreMode(Core core, CpuCoreSecureModeEnum secureMode) {
		this.core = core;
		this.smpMode = CpuCoreSymmetryModeEnum.getDefault();
		this.secureMode = secureMode;
	}

	public CpuCoreMode(Core core, CpuCoreSecureModeEnum secureMode, boolean isSingle) {
		this(core, secureMode);
		this.isSingle = isSingle;
	}
	
	/**
	 * Unlike the two-argument secure constructor, the symmetry mode stays null here.
	 */
	public CpuCoreMode(Core core, IProjectStructureEnum projectStructureMode, CpuCoreSecureModeEnum secureMode) {
		this.core = core;
		this.projectStructureMode = projectStructureMode;
		this.secureMode = secureMode;
	}

	/**
	 * The secure mode is derived from the structure: Secure when its sub-structure reports
	 * isSecure(), otherwise NonSecure. The symmetry mode stays null.
	 */
	public CpuCoreMode(Core core, IProjectStructureEnum projectStructureMode) {
		this.core = core;
		this.projectStructureMode = projectStructureMode;
		if (IProjectStructureEnum.getSubProjectStructureFromEnum(projectStructureMode).isSecure()) {
			this.secureMode = CpuCoreSecureModeEnum.Secure;
		} else {
			this.secureMode = CpuCoreSecureModeEnum.NonSecure;
		}
	}

	/**
	 * Copies every field that equals compares, so the copy equals its source; the external-memory
	 * mode and the single flag are not carried over.
	 */
	public CpuCoreMode(CpuCoreMode coreMode) {
		this.core = coreMode.getCore();
		this.smpMode = coreMode.getSymmetryMode();
		this.secureMode = coreMode.getSecureMode();
		this.projectStructureMode = coreMode.getProjectStructureMode();
	}

	/**
	 * Unlike the one-argument copy, this drops the project structure, which leaves it null.
	 */
	public CpuCoreMode(CpuCoreMode coreMode, CpuCoreSecureModeEnum secureMode) {
		this.core = coreMode.getCore();
		this.smpMode = coreMode.getSymmetryMode();
		this.secureMode = secureMode;
	}

	/**
	 * @return the core
	 */
	public Core getCore() {
		return core;
	}

	/**
	 * @return the secureMode
	 */
	public CpuCoreSecureModeEnum getSecureMode() {
		return secureMode;
	}

	/**
	 * @return the smpMode
	 */
	public CpuCoreSymmetryModeEnum getSymmetryMode() {
		return smpMode;
	}

	public void setSecureMode(CpuCoreSecureModeEnum secureMode) {
		this.secureMode = secureMode;
	}

	public void setSymmetryMode(CpuCoreSymmetryModeEnum smpMode) {
		this.smpMode = smpMode;
	}

	@Override
	public int hashCode() {
		// Combines the same four fields that equals compares, with null counted as 0, so equal
		// objects hash alike.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((core == null) ? 0 : core.hashCode());
		result = prime * result + ((secureMode == null) ? 0 : secureMode.hashCode());
		result = prime * result + ((smpMode == null) ? 0 : smpMode.hashCode());
		result = prime * result + ((projectStructureMode == null) ? 0 : projectStructureMode.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		CpuCoreMode other = (CpuCoreMode) obj;
		if (core == null) {
			if (other.core != null) {
				return false;
			}
		} else if (!core.equals(other.core)) {
			return false;
		}
		// The enum fields and the project structure are compared by reference.
		if (secureMode != other.secureMode) {
			return false;
		}
		if (smpMode != other.smpMode) {
			return false;
		}
		if (projectStructureMode != other.projectStructureMode) {
			return false;
		}
		return true;
	}
	
	/**
	 * Test if a rich OS is supported: a Cortex-A core must exist and no Cortex-A core may be in AMP mode.
	 * 
	 * @return true if a rich OS is supported
	 */
	public static boolean isRichOSSupported(Collection<CpuCoreMode> cpuCoreModes) {

		// Any A-architecture core sets the result true, but an A core in AMP mode forces false and
		// stops the scan. For example, an A core in SMP plus an M core in AMP gives true, a lone A
		// core in AMP gives false, and an empty collection gives false.
		boolean isRichOSSupported = false;
		for (CpuCoreMode cpuCoreMode : cpuCoreModes) {
			if (cpuCoreMode.getCore().getCpuCore().getArmArchitecture().isAArchitecture()) {
				isRichOSSupported = true;
				if (cpuCoreMode.getCore().getCpuCore().getArmArchitecture().isAArchitecture() && //
						CpuCoreSymmetryModeEnum.AMP.equals(cpuCoreMode.getSymmetryMode())) {
					isRichOSSupported = false;
					break;
				}
			}
		}
		return isRichOSSupported;
	}

	public IProjectStructureEnum getProjectStructureMode() {
		return projectStructureMode;
	}

	public void setProjectStructureMode(IProjectStructureEnum projectStructureMode) {
		this.projectStructureMode = projectStructureMode;
	}
	
	/**
	 * Test if project cpu core mode is a Cortex-A one with a non-DTS project structure.
	 * @return true if the core is a Cortex-A with a non-DTS project structure
	 */
	public boolean isCortexACube() {
		// A null project structure yields false even for an A-architecture core.
		if ((getCore().getCpuCore().getArmArchitecture().isAArchitecture()) && (getProjectStructureMode() != null) && (!getProjectStructureMode().getProjectStructureNature().isDTS())) {
			return true;
		}
		return false;
	}
	
	
	public IProjectStructureEnum getProjectStructureRef() {
		// Computed on each call from the nature's project reference, which is looked up by its
		// name. Null comes back when there is no structure or no reference.
		if (projectStructureMode != null) {
			if (projectStructureMode.getProjectStructureNature().getProjectRef() != null) {		
				return ProjectStructureServices.getProjectStructureEnumFromName(projectStructureMode.getProjectStructureNature().getProjectRef().getName());
			}
		}
		
		return null;
	}
	
	public boolean isSingle() {
		return isSingle;
	}

}
