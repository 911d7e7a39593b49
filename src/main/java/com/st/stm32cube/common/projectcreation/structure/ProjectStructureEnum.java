package com.st.stm32cube.common.projectcreation.structure;

/**
 * The project-structure values of the program's own layouts.
 */
public enum ProjectStructureEnum implements IProjectStructureEnum {
	/** The secure sub-project of a TrustZone project. */
	Secure(true, false, null),
	/** The non-secure sub-project of a TrustZone project; it refers to the secure one. */
	NonSecure(false, false, Secure.getSubProjectStructure()),
	/** A Cortex-A project built around a device tree. */
	DTS(false, true, null);

	private final SubProjectStructure subProjectStructure;
	private final ProjectStructureNature projectStructureNature;

	private ProjectStructureEnum(boolean secure, boolean dts, SubProjectStructure projectRef) {
		this.subProjectStructure = new SubProjectStructure(name(), secure);
		this.projectStructureNature = new ProjectStructureNature(dts, projectRef);
	}

	@Override
	public SubProjectStructure getSubProjectStructure() {
		return subProjectStructure;
	}

	@Override
	public ProjectStructureNature getProjectStructureNature() {
		return projectStructureNature;
	}
}
