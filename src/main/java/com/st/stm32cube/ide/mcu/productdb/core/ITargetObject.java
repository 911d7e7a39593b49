package com.st.stm32cube.ide.mcu.productdb.core;

import java.util.List;

/**
 * A target product: the device that a project is created for.
 */
public interface ITargetObject {

	/**
	 * @return the cpus of the target
	 */
	public List<Cpu> getCpus();

	/**
	 * @return true if the target supports TrustZone
	 */
	public boolean isTrustZoneSupported();

	/**
	 * @return true if the target has more than one cpu
	 */
	public boolean isMultiCpu();
}
