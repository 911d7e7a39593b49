/*
 * Names the registry matches when reading the CPU core modes generator extension point and its
 * elements.
 */
package com.st.stm32cube.ide.mcu.targetadapter.registry;

public abstract class MCUTargetAdapterConstants {

	/* defaultCpuCoreModesGenerator */
	static final String EXTENSION_POINT_PROVIDER__DEFAULTCPUCOREMODES_GENERATOR = "com.st.stm32cube.ide.mcu.targetadapter.defaultcpucoremodesgenerator";
	static final String EXTENSION_ELEMENT__DEFAULTCPUCOREMODES_GENERATOR        = "DefaultCpuCoreModesGenerator";
	/**
	 * Attribute naming the class to instantiate for each matching element.
	 */
	static final String EXTENSION_ELEMENT_PROVIDER__DEFAULTCPUCOREMODES_GENERATOR = "provider";
	
}
