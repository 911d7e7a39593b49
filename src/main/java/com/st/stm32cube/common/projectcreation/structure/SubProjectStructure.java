package com.st.stm32cube.common.projectcreation.structure;

/**
 * A sub-project of a project layout; its name is the name of the project-structure value that
 * creates it.
 */
public class SubProjectStructure {

	private final String name;
	private final boolean secure;

	/**
	 * @param name the name of the project-structure value
	 * @param secure true for a TrustZone secure sub-project
	 */
	public SubProjectStructure(String name, boolean secure) {
		this.name = name;
		this.secure = secure;
	}

	/**
	 * @return the name of the project-structure value that creates this sub-project
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return true for a TrustZone secure sub-project
	 */
	public boolean isSecure() {
		return secure;
	}
}
