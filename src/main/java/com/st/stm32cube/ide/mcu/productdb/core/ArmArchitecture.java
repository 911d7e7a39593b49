package com.st.stm32cube.ide.mcu.productdb.core;

/**
 * The Arm architecture profiles: A for application cores, M for microcontroller cores.
 */
public enum ArmArchitecture {
	A, M;

	/**
	 * @return true for the application profile (Cortex-A)
	 */
	public boolean isAArchitecture() {
		return this == A;
	}

	/**
	 * @return true for the microcontroller profile (Cortex-M)
	 */
	public boolean isMArchitecture() {
		return this == M;
	}
}
