package com.st.stm32cube.common.projectcreation.structure;

/**
 * A value of a project structure, implemented by enums: one sub-project of a layout.
 */
public interface IProjectStructureEnum {

	/**
	 * @return the sub-project that this value creates
	 */
	public SubProjectStructure getSubProjectStructure();

	/**
	 * @return the nature of this value
	 */
	public ProjectStructureNature getProjectStructureNature();

	/**
	 * @return the sub-project that the given value creates
	 */
	public static SubProjectStructure getSubProjectStructureFromEnum(IProjectStructureEnum projectStructureEnum) {
		return projectStructureEnum.getSubProjectStructure();
	}
}
