package com.st.stm32cube.common.projectcreation.structure;

/**
 * The nature of a project-structure value: a device-tree (DTS) project or not, and the
 * sub-project it refers to, if any.
 */
public class ProjectStructureNature {

	private final boolean dts;
	private final SubProjectStructure projectRef;

	/**
	 * @param dts true for a Cortex-A project built around a device tree
	 * @param projectRef the sub-project referred to, or null
	 */
	public ProjectStructureNature(boolean dts, SubProjectStructure projectRef) {
		this.dts = dts;
		this.projectRef = projectRef;
	}

	/**
	 * @return true for a Cortex-A project built around a device tree
	 */
	public boolean isDTS() {
		return dts;
	}

	/**
	 * @return the sub-project referred to, or null
	 */
	public SubProjectStructure getProjectRef() {
		return projectRef;
	}
}
