package com.st.stm32cube.ide.mcu.productdb.core;

/**
 * The Arm cores that a target product may hold, each with its architecture profile.
 */
public enum ArmCore {
	CortexM4(ArmArchitecture.M), CortexM33(ArmArchitecture.M), CortexM55(ArmArchitecture.M), CortexA7(ArmArchitecture.A);

	private final ArmArchitecture armArchitecture;

	private ArmCore(ArmArchitecture armArchitecture) {
		this.armArchitecture = armArchitecture;
	}

	/**
	 * @return the architecture profile of the core
	 */
	public ArmArchitecture getArmArchitecture() {
		return armArchitecture;
	}
}
