package com.st.stm32cube.common.projectcreation.structure;

/**
 * A project layout picked at project creation, made of project-structure values.
 */
public interface IProjectStructure {

	/**
	 * @return the values (one per sub-project) of this layout
	 */
	public IProjectStructureEnum[] getProjectStructureEnums();
}
