package com.st.stm32cube.ide.mcu.productdb.core;

import java.util.ArrayList;
import java.util.List;

/**
 * A target product and the cpus it holds; a {@link Cpu} adds itself when it is created.
 */
public class Mcu implements ITargetObject {

	private final String name;
	private final List<Cpu> cpus = new ArrayList<>();

	/**
	 * @param name the product name, such as "STM32H745ZITx"
	 */
	public Mcu(String name) {
		this.name = name;
	}

	/**
	 * @return the product name
	 */
	public String getName() {
		return name;
	}

	@Override
	public List<Cpu> getCpus() {
		return cpus;
	}

	/**
	 * TrustZone-capable when one of its cpus is.
	 */
	@Override
	public boolean isTrustZoneSupported() {
		return cpus.stream().anyMatch(Cpu::isTrustZoneSupported);
	}

	@Override
	public boolean isMultiCpu() {
		return cpus.size() > 1;
	}
}
