package com.st.stm32cube.ide.mcu.targetadapter.core;

import com.st.stm32cube.ide.mcu.productdb.core.Cpu;
import com.st.stm32cube.ide.mcu.productdb.core.ITargetObject;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.runtime.CoreException;

/**
 * Class containing target adapters helper.
 */
public class TargetAdapter {

	/**
	 * Indicate if the TrustZone is supported by the target and used by the project.
	 *
	 * @param target Current selected target product
	 * @return true if the TrustZone is used
	 */
	public static boolean isTrustZoneUsage(IProject project, ITargetObject target) {
		// Support is checked first, so the project's natures are only read for targets that
		// support TrustZone.
		if (!target.isTrustZoneSupported()) {
			return false;
		}
		return isTrustZoneUsed(project);
	}

	/**
	 * Indicate if the TrustZone is supported by the cpu and used by the project.
	 *
	 * @param cpu the selected cpu
	 * @return true if the TrustZone is used
	 */
	public static boolean isTrustZoneUsage(IProject project, Cpu cpu) {
		if (!cpu.isTrustZoneSupported()) {
			return false;
		}
		return isTrustZoneUsed(project);
	}

	/**
	 * Indicate if the TrustZone is to be used or not.
	 * <p>
	 * Test the existence of nature "MCUEndUserDisabledTrustZoneProjectNature".
	 * </p>
	 * @param project
	 *
	 * @return false if the project has the nature, true otherwise
	 */
	public static boolean isTrustZoneUsed(IProject project) {
		// TrustZone use is an opt-out: it counts as used unless the project carries this nature. A
		// null project, or one whose description cannot be read, counts as using it.
		if (TargetAdapter.hasProjectNature(project, "com.st.stm32cube.ide.mcu.MCUEndUserDisabledTrustZoneProjectNature")){ //$NON-NLS-1$
			return false;
		}
		return true;
	}

	/**
	 * Indicate if the target is multi cpu and the project uses multiple cpus.
	 *
	 * @param target Current selected target product
	 * @return true if multiple cpus are used
	 */
	public static boolean isMultiCpuUsage(IProject project, ITargetObject target) {
		// A single-cpu target never counts as multi-cpu, whatever natures the project has.
		if (!target.isMultiCpu()) {
			return false;
		}
		return isMultiCpuUsed(project);
	}

	/**
	 * Indicate if the MultiCpu is to be used or not.
	 * <p>
	 * Test the existence of nature "MCUEndUserDisabledMultiCpuProjectNature".
	 * </p>
	 * @param project
	 *
	 * @return false if the project has the nature, true otherwise
	 */
	private static boolean isMultiCpuUsed(IProject project) {
		// Multi-cpu use is an opt-out as well, so a null or unreadable project counts as using
		// multiple cpus.
		if (TargetAdapter.hasProjectNature(project, "com.st.stm32cube.ide.mcu.MCUEndUserDisabledMultiCpuProjectNature")){ //$NON-NLS-1$
			return false;
		}
		return true;
	}

	/**
	 * Test the existence of a nature.
	 * <p>
	 * Test the existence of a nature named "projectNature".
	 * </p>
	 * @param project
	 * @param projectNature
	 *
	 * @return true if project is nature.
	 */
	private static boolean hasProjectNature(IProject project, String projectNature) {
		// Every failure path returns false, which callers read as "nature absent" and so as
		// "feature used".
		if (project == null) {
			return false;
		} else {
			if ((projectNature != null) && (!projectNature.isEmpty())) {
				try {
					// getDescription throws CoreException for a project that is missing or closed;
					// that case is caught below and reported as no nature.
					IProjectDescription description = project.getDescription();
					String[] natureIds = description.getNatureIds();

					for (String nature : natureIds) {
						// Nature ids are compared ignoring case.
						if (nature.equalsIgnoreCase(projectNature)) {
							return true;
						}
					}
					return false;
				} catch (CoreException e) {
					return false;
				}
			} else {
				return false;
			}
		}
	}

}
