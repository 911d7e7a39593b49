package com.st.stm32cube.ide.mcu.productdb.core;

/**
 * A core of a {@link Cpu}.
 */
public class Core {

	private final Cpu cpu;
	private final ArmCore cpuCore;

	/**
	 * Creates the core and adds it to its cpu.
	 *
	 * @param cpu the cpu holding this core
	 * @param cpuCore the Arm core it is
	 */
	public Core(Cpu cpu, ArmCore cpuCore) {
		this.cpu = cpu;
		this.cpuCore = cpuCore;
		cpu.getCores().add(this);
	}

	/**
	 * @return the cpu holding this core
	 */
	public Cpu getCpu() {
		return cpu;
	}

	/**
	 * @return the Arm core it is
	 */
	public ArmCore getCpuCore() {
		return cpuCore;
	}
}
