package com.st.stm32cube.common.projectcreation.structure;

/**
 * The program's own project layouts.
 */
public enum ProjectStructure implements IProjectStructure {
	/** A TrustZone project: a secure and a non-secure sub-project. */
	TrustZone(ProjectStructureEnum.Secure, ProjectStructureEnum.NonSecure),
	/** A Cortex-A project built around a device tree. */
	CortexADeviceTree(ProjectStructureEnum.DTS);

	private final IProjectStructureEnum[] projectStructureEnums;

	private ProjectStructure(IProjectStructureEnum... projectStructureEnums) {
		this.projectStructureEnums = projectStructureEnums;
	}

	@Override
	public IProjectStructureEnum[] getProjectStructureEnums() {
		return projectStructureEnums;
	}
}
