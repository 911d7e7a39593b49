package com.st.stm32cube.common.projectcreation.structure;

import com.st.stm32cube.ide.mcu.productdb.core.Cpu;

import java.util.ArrayList;
import java.util.List;

/**
 * Look-ups of project-structure values.
 */
public class ProjectStructureServices {

	/**
	 * @return the project-structure value of that name, or null when none has it
	 */
	public static IProjectStructureEnum getProjectStructureEnumFromName(String name) {
		for (ProjectStructureEnum projectStructureEnum : ProjectStructureEnum.values()) {
			if (projectStructureEnum.name().equals(name)) {
				return projectStructureEnum;
			}
		}
		return null;
	}

	/**
	 * @return the values of the layout that apply to the cpu: a cpu without TrustZone gets no
	 *         secure sub-project
	 */
	public static List<IProjectStructureEnum> getProjectStructureEnumValues(IProjectStructure projectStructure, Cpu cpu) {
		List<IProjectStructureEnum> values = new ArrayList<>();
		for (IProjectStructureEnum projectStructureEnum : projectStructure.getProjectStructureEnums()) {
			if (cpu.isTrustZoneSupported() || !IProjectStructureEnum.getSubProjectStructureFromEnum(projectStructureEnum).isSecure()) {
				values.add(projectStructureEnum);
			}
		}
		return values;
	}
}
